package android.support.v7.c.a;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.TypedArrayUtils;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A state-list drawable. The child shown is the first item whose state set matches the current
 * state.
 */
class e extends b {
   private e.a a_4;
   // Whether mutate() has already run
   private boolean b;

   public boolean isStateful() {
      return true;
   }

   e() {
      this((e.a)null, (Resources)null);
   }

   e(e.a state) {
      if (state != null) {
         this.a(state);
      }

   }

   e(e.a state, Resources res) {
      this.a(new e.a(state, this, res));
      // The current state is applied right away so a child is selected before the first draw.
      this.onStateChange(this.getState());
   }

   public void b(Context context, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      TypedArray array = TypedArrayUtils.obtainAttributes(res, theme, attrs, R.styleable.StateListDrawable);
      this.setVisible(array.getBoolean(R.styleable.StateListDrawable_android_visible, true), true);
      this.a(array);
      this.a(res);
      array.recycle();
      this.a(context, res, parser, attrs, theme);
      this.onStateChange(this.getState());
   }

   public void applyTheme(Resources.Theme theme) {
      super.applyTheme(theme);
      this.onStateChange(this.getState());
   }

   private void a(TypedArray array) {
      e.a state = this.a_4;
      if (Build.VERSION.SDK_INT >= 21) {
         // getChangingConfigurations is read only on API 21 and later.
         state.f |= array.getChangingConfigurations();
      }

      // Each attribute defaults to the value already in the state.
      state.k = array.getBoolean(R.styleable.StateListDrawable_android_variablePadding, state.k);
      state.n = array.getBoolean(R.styleable.StateListDrawable_android_constantSize, state.n);
      state.C = array.getInt(R.styleable.StateListDrawable_android_enterFadeDuration, state.C);
      state.D = array.getInt(R.styleable.StateListDrawable_android_exitFadeDuration, state.D);
      state.z = array.getBoolean(R.styleable.StateListDrawable_android_dither, state.z);
   }

   // Reads the <item> children and adds each drawable with its state set
   private void a(Context context, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      e.a state = this.a_4;
      int innerDepth = parser.getDepth() + 1;

      int type;
      // 1 is END_DOCUMENT. Reaching an END_TAG (3) shallower than the items means the root element
      // has closed.
      while((type = parser.next()) != 1) {
         int depth = parser.getDepth();
         if (depth < innerDepth && type == 3) {
            break;
         }

         // 2 is START_TAG. Only <item> tags at item depth add children.
         if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray array = TypedArrayUtils.obtainAttributes(res, theme, attrs, R.styleable.StateListDrawableItem);
            Drawable drawable = null;
            int drawableId = array.getResourceId(R.styleable.StateListDrawableItem_android_drawable, -1);
            if (drawableId > 0) {
               drawable = AppCompatResources.getDrawable(context, drawableId);
            }

            array.recycle();
            int[] stateSet = this.a(attrs);
            if (drawable == null) {
               // Skips TEXT (4) events. An item without a drawable attribute must have a child
               // start tag defining the drawable.
               while((type = parser.next()) == 4) {
                  ;
               }

               if (type != 2) {
                  throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'drawable' attribute or " + "child tag defining a drawable");
               }

               if (Build.VERSION.SDK_INT >= 21) {
                  drawable = Drawable.createFromXmlInner(res, parser, attrs, theme);
               } else {
                  drawable = Drawable.createFromXmlInner(res, parser, attrs);
               }
            }

            state.a(stateSet, drawable);
         }
      }

   }

   int[] a(AttributeSet attrs) {
      int count = attrs.getAttributeCount();
      int[] states = new int[count];
      int stateCount = 0;

      for(int index = 0; index < count; ++index) {
         int nameResource = attrs.getAttributeNameResource(index);
         if (nameResource != 0 && nameResource != 16842960 && nameResource != 16843161) {
            // True attributes are stored as their positive resource id and false ones negated. For
            // example id 5 set to false becomes -5. Attributes with no resource id and the two
            // listed ids are skipped.
            states[stateCount++] = attrs.getAttributeBooleanValue(index, false) ? nameResource : -nameResource;
         }
      }

      states = StateSet.trimStateSet(states, stateCount);
      return states;
   }

   protected void a(b.b_2 state) {
      super.a(state);
      if (state instanceof e.a) {
         this.a_4 = (e.a)state;
      }

   }

   e.a b() {
      return new e.a(this.a_4, this, (Resources)null);
   }

   protected boolean onStateChange(int[] stateSet) {
      boolean changed = super.onStateChange(stateSet);
      // Matching stops at the first hit, so item order matters. With no match it falls back to the
      // first item matching WILD_CARD.
      int index = this.a_4.b(stateSet);
      if (index < 0) {
         index = this.a_4.b(StateSet.WILD_CARD);
      }

      // a(index) is evaluated first so the child is always selected, even when super already
      // reported a change.
      return this.a(index) || changed;
   }

   b.b_2 c() {
      return this.b();
   }

   public Drawable mutate() {
      // State sets are deep-copied once, and only when super.mutate() returned this same drawable.
      if (!this.b && super.mutate() == this) {
         this.a_4.a();
         this.b = true;
      }

      return this;
   }

   static class a extends b.b_2 {
      int[][] L;

      a(e.a orig, e owner, Resources res) {
         super(orig, owner, res);
         if (orig != null) {
            // The state-set array is shared with the original state until a() copies it.
            this.L = orig.L;
         } else {
            this.L = new int[this.c()][];
         }

      }

      int a(int[] stateSet, Drawable drawable) {
         int index = this.a(drawable);
         // L is indexed by the same child index that a(drawable) returns.
         this.L[index] = stateSet;
         return index;
      }

      int b(int[] stateSet) {
         int[][] stateSets = this.L;
         int count = this.d();

         for(int index = 0; index < count; ++index) {
            if (StateSet.stateSetMatches(stateSets[index], stateSet)) {
               return index;
            }
         }

         return -1;
      }

      void a() {
         int[][] copy = new int[this.L.length][];

         for(int index = this.L.length - 1; index >= 0; --index) {
            copy[index] = this.L[index] != null ? (int[])this.L[index].clone() : null;
         }

         this.L = copy;
      }

      public void e(int oldSize, int newSize) {
         super.e(oldSize, newSize);
         int[][] grown = new int[newSize][];
         // The first oldSize sets are kept when the arrays grow along with the children.
         System.arraycopy(this.L, 0, grown, 0, oldSize);
         this.L = grown;
      }

      public Drawable newDrawable() {
         return new e(this, (Resources)null);
      }

      public Drawable newDrawable(Resources res) {
         return new e(this, res);
      }
   }
}
