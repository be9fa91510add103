/*
 * Inflates a selector from XML into child drawables, each paired with a state set, and shows the
 * first child whose set matches the current state. If none matches, it falls back to the first
 * child that matches the empty wildcard set. The per-drawable data lives in a StateListState,
 * which setConstantState installs both in the container and in the stateListState field. inflate
 * reads the root attributes, then the item children, and only then picks a child. mutate replaces
 * the state-set array with a deep copy, and does this at most once.
 */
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

class StateListDrawable extends DrawableContainer {
   /**
    * Points at the same object as the container's constant state whenever that state is a
    * StateListState; only setConstantState assigns it.
    */
   private StateListState stateListState;
   // Whether mutate() has already run
   private boolean mutated;

   /**
    * Returns true unconditionally, so callers that only pass states to stateful drawables still
    * deliver the states that pick a child.
    */
   public boolean isStateful() {
      return true;
   }

   /**
    * A null original state makes StateListState start with a fresh, empty state-set array.
    */
   StateListDrawable() {
      this(null, null);
   }

   /**
    * With a null state, setConstantState is not called and stateListState stays null.
    */
   StateListDrawable(StateListState state) {
      if (state != null) {
         this.setConstantState(state);
      }

   }

   /**
    * The new StateListState takes over state's state-set array and is owned by this drawable; the
    * child for the current state is picked at once.
    */
   StateListDrawable(StateListState state, Resources res) {
      this.setConstantState(new StateListState(state, this, res));
      this.onStateChange(this.getState());
   }

   /**
    * onStateChange runs last because the children it chooses from are added by
    * inflateChildElements just before it.
    */
   public void inflate(Context context, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      TypedArray array = TypedArrayUtils.obtainAttributes(res, theme, attrs, R.styleable.StateListDrawable);
      this.setVisible(array.getBoolean(R.styleable.StateListDrawable_android_visible, true), true);
      this.updateStateFromTypedArray(array);
      this.updateResources(res);
      array.recycle();
      this.inflateChildElements(context, res, parser, attrs, theme);
      this.onStateChange(this.getState());
   }

   public void applyTheme(Resources.Theme theme) {
      super.applyTheme(theme);
      // Re-runs child selection for the current state once the container has applied the theme.
      this.onStateChange(this.getState());
   }

   private void updateStateFromTypedArray(TypedArray array) {
      StateListState state = this.stateListState;
      // TypedArray.getChangingConfigurations exists only from Lollipop on, so older releases keep
      // the earlier flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         state.changingConfigurations |= array.getChangingConfigurations();
      }

      // Each read defaults to the state's current value, so an attribute missing from the XML
      // keeps the previous setting.
      state.variablePadding = array.getBoolean(R.styleable.StateListDrawable_android_variablePadding, state.variablePadding);
      state.constantSize = array.getBoolean(R.styleable.StateListDrawable_android_constantSize, state.constantSize);
      state.enterFadeDuration = array.getInt(R.styleable.StateListDrawable_android_enterFadeDuration, state.enterFadeDuration);
      state.exitFadeDuration = array.getInt(R.styleable.StateListDrawable_android_exitFadeDuration, state.exitFadeDuration);
      state.dither = array.getBoolean(R.styleable.StateListDrawable_android_dither, state.dither);
   }

   // Reads the <item> children and adds each drawable with its state set
   private void inflateChildElements(Context context, Resources res, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
      StateListState state = this.stateListState;
      // Items sit one level below the root; for a root at depth 1, items are read at depth 2.
      int innerDepth = parser.getDepth() + 1;

      int type;
      // Reaching an END_TAG shallower than the items means the root element has closed.
      while((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
         int depth = parser.getDepth();
         if (depth < innerDepth && type == XmlPullParser.END_TAG) {
            break;
         }

         // Only <item> tags at item depth add children.
         if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
            TypedArray array = TypedArrayUtils.obtainAttributes(res, theme, attrs, R.styleable.StateListDrawableItem);
            Drawable drawable = null;
            // A missing attribute yields -1, so only a positive id loads a drawable here;
            // otherwise a child tag must supply one.
            int drawableId = array.getResourceId(R.styleable.StateListDrawableItem_android_drawable, -1);
            if (drawableId > 0) {
               drawable = AppCompatResources.getDrawable(context, drawableId);
            }

            array.recycle();
            // attrs reflects the tag the parser is on, so the state set must be read before the
            // loop below moves the parser past the item tag.
            int[] stateSet = this.extractStateSet(attrs);
            if (drawable == null) {
               // Skips TEXT events. An item without a drawable attribute must have a child
               // start tag defining the drawable.
               while((type = parser.next()) == XmlPullParser.TEXT) {
                  ;
               }

               if (type != XmlPullParser.START_TAG) {
                  throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'drawable' attribute or " + "child tag defining a drawable");
               }

               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                  // The theme-aware createFromXmlInner overload is used only from Lollipop on.
                  drawable = Drawable.createFromXmlInner(res, parser, attrs, theme);
               } else {
                  drawable = Drawable.createFromXmlInner(res, parser, attrs);
               }
            }

            // Children are added in document order, so the earlier of two matching items wins in
            // indexOfStateSet.
            state.addStateSet(stateSet, drawable);
         }
      }

   }

   int[] extractStateSet(AttributeSet attrs) {
      int count = attrs.getAttributeCount();
      int[] states = new int[count];
      int stateCount = 0;

      for(int index = 0; index < count; ++index) {
         int nameResource = attrs.getAttributeNameResource(index);
         if (nameResource != 0 && nameResource != android.R.attr.id && nameResource != android.R.attr.drawable) {
            // True attributes are stored as their positive resource id and false ones negated. For
            // example id 5 set to false becomes -5. Attributes with no resource id, id and drawable
            // are skipped.
            states[stateCount++] = attrs.getAttributeBooleanValue(index, false) ? nameResource : -nameResource;
         }
      }

      // The array was sized for every attribute; trimming keeps only the stateCount entries
      // filled. For example, three state attributes plus drawable give an array of 4 trimmed to 3.
      return StateSet.trimStateSet(states, stateCount);
   }

   protected void setConstantState(DrawableContainerState state) {
      super.setConstantState(state);
      // Any other kind of state leaves stateListState unchanged.
      if (state instanceof StateListState) {
         this.stateListState = (StateListState) state;
      }

   }

   StateListState cloneConstantState() {
      // The clone has no Resources and takes over this state's state-set array until one of them
      // mutates.
      return new StateListState(this.stateListState, this, null);
   }

   protected boolean onStateChange(int[] stateSet) {
      boolean changed = super.onStateChange(stateSet);
      // A negative index means no item matched the given states.
      int index = this.stateListState.indexOfStateSet(stateSet);
      if (index < 0) {
         index = this.stateListState.indexOfStateSet(StateSet.WILD_CARD);
      }

      // selectDrawable(index) is evaluated first so the child is always selected, even when super
      // already reported a change.
      return this.selectDrawable(index) || changed;
   }

   public Drawable mutate() {
      // The mutated flag makes the copy happen once; the state sets are copied only when the
      // container's mutate returns this drawable.
      if (!this.mutated && super.mutate() == this) {
         this.stateListState.mutate();
         this.mutated = true;
      }

      return this;
   }

   static class StateListState extends DrawableContainerState {
      /**
       * Indexed by child index: stateSets[i] is the state set of child i.
       */
      int[][] stateSets;

      StateListState(StateListState orig, StateListDrawable owner, Resources res) {
         super(orig, owner, res);
         if (orig != null) {
            // The state-set array is shared with the original state until mutate() copies it.
            this.stateSets = orig.stateSets;
         } else {
            // Sized to getCapacity so that every index addChild returns fits until growArray
            // enlarges it.
            this.stateSets = new int[this.getCapacity()][];
         }

      }

      int addStateSet(int[] stateSet, Drawable drawable) {
         int index = this.addChild(drawable);
         // stateSets is indexed by the same child index that addChild returns.
         this.stateSets[index] = stateSet;
         return index;
      }

      int indexOfStateSet(int[] stateSet) {
         int[][] stateSets = this.stateSets;
         int count = this.getChildCount();

         for(int index = 0; index < count; ++index) {
            // A linear scan over getChildCount entries that returns the first match.
            if (StateSet.stateSetMatches(stateSets[index], stateSet)) {
               return index;
            }
         }

         return -1;
      }

      void mutate() {
         int[][] copy = new int[this.stateSets.length][];

         for(int index = this.stateSets.length - 1; index >= 0; --index) {
            // Each row is cloned and null rows stay null, so changing this state's sets no longer
            // affects states that shared the old array.
            copy[index] = this.stateSets[index] != null ? this.stateSets[index].clone() : null;
         }

         this.stateSets = copy;
      }

      public void growArray(int oldSize, int newSize) {
         super.growArray(oldSize, newSize);
         int[][] grown = new int[newSize][];
         // Only the first oldSize entries are copied; the new slots stay null until addStateSet
         // fills them.
         System.arraycopy(this.stateSets, 0, grown, 0, oldSize);
         this.stateSets = grown;
      }

      public Drawable newDrawable() {
         // Each new drawable is given this state and builds its own StateListState that takes over
         // the state-set array.
         return new StateListDrawable(this, null);
      }

      public Drawable newDrawable(Resources res) {
         return new StateListDrawable(this, res);
      }
   }
}
