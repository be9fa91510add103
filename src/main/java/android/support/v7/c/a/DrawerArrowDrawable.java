package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.appcompat.R;

/**
 * Draws the drawer toggle icon: three parallel bars at progress 0 that turn into an arrow at
 * progress 1, with every length interpolated by the progress.
 */
public class DrawerArrowDrawable extends Drawable {
   // Arrow head angle in radians
   private static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45);
   // Bar length
   private float barLength;
   // Arrow head length
   private float arrowHeadLength;
   // Arrow shaft length
   private float arrowShaftLength;
   // Animation progress between 0 and 1
   private float progress;
   // Inverts the rotation direction
   private boolean verticalMirror;
   private final Paint paint;
   private final Path path;
   // Half the stroke width projected on the arrow head angle
   private float maxCutForBarSize;
   // Gap between bars
   private float barGap;
   // Intrinsic width and height
   private final int size;
   // Whether the bars spin while animating
   private boolean spin;
   // Arrow direction mode
   private int direction;

   /**
    * Styled attributes come from the theme's drawerArrowStyle, falling back to the base toggle
    * style, and any missing value reads as 0 (spinBars as true). Direction 2 flips only in
    * right-to-left layouts.
    */
   public DrawerArrowDrawable(Context context) {
      this.paint = new Paint();
      this.path = new Path();
      this.verticalMirror = false;
      this.direction = 2;
      this.paint.setStyle(Paint.Style.STROKE);
      this.paint.setStrokeJoin(Paint.Join.MITER);
      // Butt caps end each stroke exactly at its path ends, so the drawn bars keep the lengths
      // computed in draw().
      this.paint.setStrokeCap(Paint.Cap.BUTT);
      this.paint.setAntiAlias(true);
      TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
      this.setColor(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
      this.setBarThickness(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
      this.setSpinEnabled(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
      // Gap, bar length and head length are rounded to whole pixels; the shaft length is not.
      this.setGapSize(Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
      // A whole-pixel size used as both intrinsic width and height.
      this.size = array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
      this.barLength = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
      this.arrowHeadLength = Math.round(array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
      this.arrowShaftLength = array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
      // All reads must happen before recycle().
      array.recycle();
   }

   // Linear interpolation between start and end
   private static float lerp(float start, float end, float fraction) {
      // A fraction of 0 gives start and 1 gives end. Values outside 0..1 extrapolate, and progress
      // is never clamped.
      return start + (end - start) * fraction;
   }

   /**
    * Each setter redraws only when the value actually changes.
    */
   public void setBarThickness(float width) {
      if (this.paint.getStrokeWidth() != width) {
         this.paint.setStrokeWidth(width);
         // The half stroke is projected onto the 45 degree head, e.g. width 4 gives 2*0.7071 ≈
         // 1.41. It trims the shaft ends and pulls the head bars inward.
         this.maxCutForBarSize = (float) (width / 2.0F * Math.cos(ARROW_HEAD_ANGLE));
         this.invalidateSelf();
      }
   }

   public void setColor(int color) {
      if (color != this.paint.getColor()) {
         this.paint.setColor(color);
         this.invalidateSelf();
      }
   }

   public void setSpinEnabled(boolean spin) {
      if (this.spin != spin) {
         this.spin = spin;
         this.invalidateSelf();
      }
   }

   public void setGapSize(float gap) {
      if (gap != this.barGap) {
         this.barGap = gap;
         this.invalidateSelf();
      }
   }

   public void setVerticalMirror(boolean inverted) {
      if (this.verticalMirror != inverted) {
         this.verticalMirror = inverted;
         this.invalidateSelf();
      }
   }

   /**
    * The progress is stored as given; values outside 0..1 push the shape past the bars or past the
    * arrow.
    */
   public void setProgress(float progress) {
      if (this.progress != progress) {
         this.progress = progress;
         this.invalidateSelf();
      }
   }

   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      boolean flip = false;
      // Flip modes: 0 never flips and 1 always flips. Mode 3 flips when the layout direction is 0
      // (left to right). Any other mode, including the default 2, flips when it is 1 (right to left).
      switch(this.direction) {
      case 0:
         flip = false;
         break;
      case 1:
         flip = true;
         break;
      case 3:
         if (DrawableCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            flip = true;
         }
         break;
      default:
         if (DrawableCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            flip = true;
         }
      }

      // Diagonal of a square whose side is the head length, i.e. length*√2: about 11.31 for 8.
      float headDiagonal = (float) Math.sqrt(2.0F * this.arrowHeadLength * this.arrowHeadLength);
      float headBarLength = lerp(this.barLength, headDiagonal, this.progress);
      float shaftLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
      float shaftCut = Math.round(lerp(0.0F, this.maxCutForBarSize, this.progress));
      float headAngle = lerp(0.0F, ARROW_HEAD_ANGLE, this.progress);
      // Goes from -180 to 0 degrees, or from 0 to 180 when flipped. At progress 0.5 that is -90 or 90.
      float canvasRotation = lerp(flip ? 0.0F : -180.0F, flip ? 180.0F : 0.0F, this.progress);
      // At progress 0 the head angle is 0, so headDy is 0 and the head bars lie flat as the outer
      // bars.
      float headDx = Math.round(headBarLength * Math.cos(headAngle));
      float headDy = Math.round(headBarLength * Math.sin(headAngle));
      // rewind() reuses the path's memory, since it is rebuilt on every draw.
      this.path.rewind();
      // The bars start at gap plus stroke width from the centre line and end at -maxCutForBarSize.
      // The head bars then cross the centre line by that much when fully an arrow.
      float barOffset = lerp(this.barGap + this.paint.getStrokeWidth(), -this.maxCutForBarSize, this.progress);
      // The path is centred on x = 0, so translating to bounds.centerX() centres it horizontally.
      float left = -shaftLength / 2.0F;
      this.path.moveTo(left + shaftCut, 0.0F);
      this.path.rLineTo(shaftLength - shaftCut * 2.0F, 0.0F);
      this.path.moveTo(left, barOffset);
      this.path.rLineTo(headDx, headDy);
      this.path.moveTo(left, -barOffset);
      this.path.rLineTo(headDx, -headDy);
      this.path.close();
      // save/restore keeps the translate and rotate from leaking into the caller's canvas.
      canvas.save();
      float strokeWidth = this.paint.getStrokeWidth();
      // Centres the icon vertically. The int cast and the /4*2 round the free space down to an
      // even pixel count. Example: height 24, stroke 2, gap 3 gives (24-6-6)/4*2 = 6, plus 2*1.5+3
      // = 6, so y = 12.
      float centerY = (int) (bounds.height() - 3.0F * strokeWidth - this.barGap * 2.0F) / 4 * 2 + (strokeWidth * 1.5F + this.barGap);
      canvas.translate(bounds.centerX(), centerY);
      if (this.spin) {
         // The spin direction reverses when exactly one of verticalMirror and flip is true.
         canvas.rotate(canvasRotation * (this.verticalMirror ^ flip ? -1 : 1));
      } else if (flip) {
         // Without spin, a flipped icon is only turned halfway round, at every progress.
         canvas.rotate(180.0F);
      }

      canvas.drawPath(this.path, this.paint);
      canvas.restore();
   }

   public void setAlpha(int alpha) {
      if (alpha != this.paint.getAlpha()) {
         this.paint.setAlpha(alpha);
         this.invalidateSelf();
      }

   }

   /**
    * Unlike the other setters, this one always invalidates, with no change check.
    */
   public void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
      this.invalidateSelf();
   }

   public int getOpacity() {
      // Always translucent, whatever the alpha.
      return PixelFormat.TRANSLUCENT;
   }

   public int getIntrinsicWidth() {
      return this.size;
   }

   public int getIntrinsicHeight() {
      return this.size;
   }
}
