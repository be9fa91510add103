package android.support.v7.c.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.appcompat.R;

/**
 * Draws the drawer toggle icon: three parallel bars at progress 0 that turn into an arrow at
 * progress 1, with every length interpolated by k.
 */
public class d extends Drawable {
   // Arrow head angle in radians
   private static final float b;
   // Bar length
   private float d;
   // Arrow head length
   private float c;
   // Arrow shaft length
   private float e;
   // Animation progress between 0 and 1
   private float k;
   // Inverts the rotation direction
   private boolean j_2;
   private final Paint a_3;
   private final Path h;
   // Half the stroke width projected on the arrow head angle
   private float l;
   // Gap between bars
   private float f;
   // Intrinsic width and height
   private final int i_2;
   // Whether the bars spin while animating
   private boolean g;
   // Arrow direction mode
   private int m;

   public d(Context context) {
      this.a_3 = new Paint();
      this.h = new Path();
      this.j_2 = false;
      this.m = 2;
      this.a_3.setStyle(Paint.Style.STROKE);
      this.a_3.setStrokeJoin(Paint.Join.MITER);
      this.a_3.setStrokeCap(Paint.Cap.BUTT);
      this.a_3.setAntiAlias(true);
      TypedArray array = context.getTheme().obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
      this.a(array.getColor(R.styleable.DrawerArrowToggle_color, 0));
      this.a(array.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
      this.a(array.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
      // Gap, bar length and head length are rounded to whole pixels; the shaft length is not.
      this.b((float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
      this.i_2 = array.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
      this.d = (float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
      this.c = (float)Math.round(array.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
      this.e = array.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
      array.recycle();
   }

   // Linear interpolation between start and end
   private static float a(float start, float end, float fraction) {
      return start + (end - start) * fraction;
   }

   /**
    * Each setter redraws only when the value actually changes.
    */
   public void a(float width) {
      if (this.a_3.getStrokeWidth() != width) {
         this.a_3.setStrokeWidth(width);
         // The half stroke is projected onto the 45 degree head, e.g. width 4 gives 2*0.7071 ≈
         // 1.41. It trims the shaft ends and pulls the head bars inward.
         this.l = (float)((double)(width / 2.0F) * Math.cos((double)b));
         this.invalidateSelf();
      }
   }

   public void a(int color) {
      if (color != this.a_3.getColor()) {
         this.a_3.setColor(color);
         this.invalidateSelf();
      }
   }

   public void a(boolean spin) {
      if (this.g != spin) {
         this.g = spin;
         this.invalidateSelf();
      }
   }

   public void b(float gap) {
      if (gap != this.f) {
         this.f = gap;
         this.invalidateSelf();
      }
   }

   public void b(boolean inverted) {
      if (this.j_2 != inverted) {
         this.j_2 = inverted;
         this.invalidateSelf();
      }
   }

   public void c(float progress) {
      if (this.k != progress) {
         this.k = progress;
         this.invalidateSelf();
      }
   }

   public void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      boolean flip = false;
      // Flip modes: 0 never flips and 1 always flips. Mode 3 flips when the layout direction is 0
      // (left to right). Any other mode, including the default 2, flips when it is 1 (right to left).
      switch(this.m) {
      case 0:
         flip = false;
         break;
      case 1:
         flip = true;
         break;
      case 3:
         if (DrawableCompat.getLayoutDirection(this) == 0) {
            flip = true;
         }
         break;
      default:
         if (DrawableCompat.getLayoutDirection(this) == 1) {
            flip = true;
         }
      }

      // Diagonal of a square with side c, i.e. c*√2. For c = 8 it is about 11.31.
      float headDiagonal = (float)Math.sqrt((double)(2.0F * this.c * this.c));
      float headBarLength = a(this.d, headDiagonal, this.k);
      float shaftLength = a(this.d, this.e, this.k);
      float shaftCut = (float)Math.round(a(0.0F, this.l, this.k));
      float headAngle = a(0.0F, b, this.k);
      // Goes from -180 to 0 degrees, or from 0 to 180 when flipped. At k = 0.5 that is -90 or 90.
      float canvasRotation = a(flip ? 0.0F : -180.0F, flip ? 180.0F : 0.0F, this.k);
      float headDx = (float)Math.round((double)headBarLength * Math.cos((double)headAngle));
      float headDy = (float)Math.round((double)headBarLength * Math.sin((double)headAngle));
      this.h.rewind();
      // The bars start at gap plus stroke width from the centre line and end at -l. The head bars
      // then cross the centre line by l when fully an arrow.
      float barOffset = a(this.f + this.a_3.getStrokeWidth(), -this.l, this.k);
      float left = -shaftLength / 2.0F;
      this.h.moveTo(left + shaftCut, 0.0F);
      this.h.rLineTo(shaftLength - shaftCut * 2.0F, 0.0F);
      this.h.moveTo(left, barOffset);
      this.h.rLineTo(headDx, headDy);
      this.h.moveTo(left, -barOffset);
      this.h.rLineTo(headDx, -headDy);
      this.h.close();
      canvas.save();
      float strokeWidth = this.a_3.getStrokeWidth();
      // Centres the icon vertically. The int cast and the /4*2 round the free space down to an
      // even pixel count. Example: height 24, stroke 2, gap 3 gives (24-6-6)/4*2 = 6, plus 2*1.5+3
      // = 6, so y = 12.
      float centerY = (float)((int)((float)bounds.height() - 3.0F * strokeWidth - this.f * 2.0F) / 4 * 2) + (strokeWidth * 1.5F + this.f);
      canvas.translate((float)bounds.centerX(), centerY);
      if (this.g) {
         // The spin direction reverses when exactly one of j_2 and flip is true.
         canvas.rotate(canvasRotation * ((float)(this.j_2 ^ flip ? -1 : 1)));
      } else if (flip) {
         canvas.rotate(180.0F);
      }

      canvas.drawPath(this.h, this.a_3);
      canvas.restore();
   }

   public void setAlpha(int alpha) {
      if (alpha != this.a_3.getAlpha()) {
         this.a_3.setAlpha(alpha);
         this.invalidateSelf();
      }

   }

   public void setColorFilter(ColorFilter filter) {
      this.a_3.setColorFilter(filter);
      this.invalidateSelf();
   }

   public int getOpacity() {
      return -3;
   }

   public int getIntrinsicWidth() {
      return this.i_2;
   }

   public int getIntrinsicHeight() {
      return this.i_2;
   }

   static {
      b = (float)Math.toRadians(45.0D);
   }
}
