// Stand-in for the support library's drawable container, which the state-list drawable
// StateListDrawable extends (appcompat's own is package-private and out of reach). Its state holds
// the children; the container draws the one selected by index and hands it its bounds, state,
// level, alpha, colour filter and visibility.
package android.support.v7.c.a;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

abstract class DrawableContainer extends Drawable implements Drawable.Callback {
   private DrawableContainerState state;
   private Drawable current;
   private int currentIndex = -1;
   private int alpha = 255;
   private ColorFilter colorFilter;
   private boolean mutated;

   // Clones the state for mutate()
   abstract DrawableContainerState cloneConstantState();

   // Selects the child at index, or none when the index is out of range; false when unchanged
   boolean selectDrawable(int index) {
      if (index == this.currentIndex) {
         return false;
      }

      if (this.current != null) {
         this.current.setVisible(false, false);
      }

      // The child is swapped in at once and never gets a dither setting: enterFadeDuration,
      // exitFadeDuration and dither are kept in the state but never read in this stub, whereas the
      // platform DrawableContainer fades between children when those durations are above zero and
      // passes dither on to each child.
      if (index >= 0 && index < this.state.getChildCount()) {
         this.currentIndex = index;
         this.show(this.state.children[index]);
      } else {
         this.currentIndex = -1;
         this.current = null;
      }

      this.invalidateSelf();
      return true;
   }

   // Keeps the resources that the children are copied with
   void updateResources(Resources res) {
      this.state.updateResources(res);
   }

   protected void setConstantState(DrawableContainerState state) {
      this.state = state;
      if (this.currentIndex >= 0 && this.currentIndex < state.getChildCount()) {
         this.show(state.children[this.currentIndex]);
      }
   }

   private void show(Drawable child) {
      this.current = child;
      child.setVisible(this.isVisible(), true);
      child.setAlpha(this.alpha);
      if (this.colorFilter != null) {
         child.setColorFilter(this.colorFilter);
      }
      child.setState(this.getState());
      child.setLevel(this.getLevel());
      child.setBounds(this.getBounds());
   }

   public Drawable getCurrent() {
      return this.current;
   }

   public void draw(Canvas canvas) {
      if (this.current != null) {
         this.current.draw(canvas);
      }
   }

   public void setAlpha(int alpha) {
      this.alpha = alpha;
      if (this.current != null) {
         this.current.setAlpha(alpha);
      }
   }

   public int getAlpha() {
      return this.alpha;
   }

   public void setColorFilter(ColorFilter filter) {
      this.colorFilter = filter;
      if (this.current != null) {
         this.current.setColorFilter(filter);
      }
   }

   public int getOpacity() {
      return this.current == null ? PixelFormat.TRANSPARENT : this.current.getOpacity();
   }

   /**
    * variablePadding and constantSize change nothing in this stub: size always comes from the
    * selected child, or -1 when none is selected, while the platform class reports the largest
    * child's size when constantSize is set.
    */
   public int getIntrinsicWidth() {
      return this.current == null ? -1 : this.current.getIntrinsicWidth();
   }

   public int getIntrinsicHeight() {
      return this.current == null ? -1 : this.current.getIntrinsicHeight();
   }

   public boolean setVisible(boolean visible, boolean restart) {
      boolean changed = super.setVisible(visible, restart);
      if (this.current != null) {
         this.current.setVisible(visible, restart);
      }
      return changed;
   }

   protected void onBoundsChange(Rect bounds) {
      if (this.current != null) {
         this.current.setBounds(bounds);
      }
   }

   protected boolean onStateChange(int[] stateSet) {
      return this.current != null && this.current.setState(stateSet);
   }

   protected boolean onLevelChange(int level) {
      return this.current != null && this.current.setLevel(level);
   }

   public Drawable.ConstantState getConstantState() {
      return this.state;
   }

   // The first mutate gives this drawable its own copy of the state and of every child.
   public Drawable mutate() {
      if (!this.mutated && super.mutate() == this) {
         DrawableContainerState clone = this.cloneConstantState();
         for (int index = 0; index < clone.getChildCount(); ++index) {
            clone.children[index].mutate();
         }
         this.setConstantState(clone);
         this.mutated = true;
      }
      return this;
   }

   public void invalidateDrawable(Drawable who) {
      if (who == this.current) {
         this.invalidateSelf();
      }
   }

   public void scheduleDrawable(Drawable who, Runnable what, long when) {
      if (who == this.current) {
         this.scheduleSelf(what, when);
      }
   }

   public void unscheduleDrawable(Drawable who, Runnable what) {
      if (who == this.current) {
         this.unscheduleSelf(what);
      }
   }

   abstract static class DrawableContainerState extends Drawable.ConstantState {
      final DrawableContainer owner;
      Resources res;
      Drawable[] children;
      int count;
      int changingConfigurations;
      boolean variablePadding;
      boolean constantSize;
      boolean dither = true;
      int enterFadeDuration;
      int exitFadeDuration;

      DrawableContainerState(DrawableContainerState orig, DrawableContainer owner, Resources res) {
         this.owner = owner;
         this.res = res != null ? res : (orig != null ? orig.res : null);
         if (orig == null) {
            this.children = new Drawable[10];
            return;
         }

         this.changingConfigurations = orig.changingConfigurations;
         this.variablePadding = orig.variablePadding;
         this.constantSize = orig.constantSize;
         this.dither = orig.dither;
         this.enterFadeDuration = orig.enterFadeDuration;
         this.exitFadeDuration = orig.exitFadeDuration;
         // Each child is copied from its own constant state, so the copies can change apart.
         this.children = new Drawable[orig.children.length];
         this.count = orig.count;
         for (int index = 0; index < this.count; ++index) {
            Drawable child = orig.children[index];
            Drawable.ConstantState childState = child.getConstantState();
            if (childState != null) {
               child = this.res != null ? childState.newDrawable(this.res) : childState.newDrawable();
            }
            child.setCallback(owner);
            this.children[index] = child;
         }
      }

      void updateResources(Resources res) {
         if (res != null) {
            this.res = res;
         }
      }

      // Adds a hidden child and returns its index, growing the arrays by ten when full
      final int addChild(Drawable child) {
         int index = this.count;
         if (index >= this.children.length) {
            this.growArray(index, index + 10);
         }

         child.setVisible(false, true);
         child.setCallback(this.owner);
         this.children[index] = child;
         ++this.count;
         this.changingConfigurations |= child.getChangingConfigurations();
         return index;
      }
      final int getCapacity() {
         return this.children.length;
      }
      final int getChildCount() {
         return this.count;
      }

      public void growArray(int oldSize, int newSize) {
         Drawable[] grown = new Drawable[newSize];
         System.arraycopy(this.children, 0, grown, 0, oldSize);
         this.children = grown;
      }

      public int getChangingConfigurations() {
         return this.changingConfigurations;
      }
   }
}
