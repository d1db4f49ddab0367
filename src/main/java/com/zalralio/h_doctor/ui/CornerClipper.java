/*
 * Rounds the chosen corners of a bitmap by drawing a black mask and compositing the source through
 * it. clipCorners draws a rounded rectangle the size of the bitmap and inverts the corner flags.
 * For each corner that must stay square, a helper fills a radius-sized square. The bitmap is then
 * drawn with SRC_IN so it keeps only the mask's shape.
 */
package com.zalralio.h_doctor.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class CornerClipper {
  /**
   * Corner flags are bit values combined with |: top is 1|2 = 3, right is 2|8 = 10, and allCorners
   * sets all four bits.
   */
  public static final int none=0;
  public static final int topLeft=1;
  public static final int topRight=2;
  public static final int top=topLeft|topRight;
  public static final int bottomLeft=4;
  public static final int bottomRight=8;
  public static final int bottom= bottomLeft|bottomRight;
  public static final int left=topLeft|bottomLeft;
  public static final int right=topRight|bottomRight;
    public static final int allCorners = 0xf;
    /** 补齐左下直角 */
  private static void drawBottomLeft(Canvas c, Paint p, int mRadius, int w, int h) {
    c.drawRect(new Rect(0, h - mRadius, mRadius,
            h), p);

  }
    /** 补齐右下直角 */
  private static void drawBottomRight(Canvas c, Paint p, int mRadius, int w, int h) {
    c.drawRect(new Rect(w - mRadius, h - mRadius,
            w, h), p);
  }
    /** 补齐左上直角 */
   private static void drawTopLeft(Canvas c, Paint p, int mRadius, int w, int h) {
    c.drawRect(new Rect(0, 0, mRadius, mRadius), p);

  }

        /** 补齐右上直角 */
   private static void drawTopRight(Canvas c, Paint p, int mRadius, int w, int h) {
    c.drawRect(new Rect(w - mRadius, 0, w, mRadius), p);

  }
  /**
   * 剪裁边角，只有 cornerFlag 中标记的角变为圆角；出错时返回原图
   */
  public static Bitmap clipCorners(Bitmap bitmap,
                                   int mRadius,int cornerFlag) {

    try {
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();

      // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
      Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(output);

      c.drawARGB(0, 0, 0, 0);
      final Paint p = new Paint();
      p.setAntiAlias(true);
      p.setColor(Color.BLACK);


      // 画圆角和mask
      final RectF r = new RectF(0, 0, w, h);
      p.setAntiAlias(true);
      // This mask rounds all four corners, and the squares drawn next restore the corners that
      // were not requested.
      c.drawRoundRect(r, mRadius, mRadius, p);
        // 取反后得到需要保持直角的角
        cornerFlag = cornerFlag ^ 0xf;
        // Flag top (3) inverts to 3^15 = 12, so the bottom-left and bottom-right squares are
        // filled and only the two top corners stay round. Bits above 0xf are flipped too but never
        // tested.
        if ((cornerFlag & topLeft) != 0) {
            drawTopLeft(c, p, mRadius, w, h);
        }
        if ((cornerFlag & topRight) != 0) {
            drawTopRight(c, p, mRadius, w, h);
        }

        if ((cornerFlag & bottomLeft) != 0) {
            drawBottomLeft(c, p, mRadius, w, h);
        }
          if ((cornerFlag & bottomRight) != 0) {
              drawBottomRight(c, p, mRadius, w, h);
          }

        // SRC_IN keeps source pixels only where the mask has alpha, so the transparent corners of
        // the mask stay empty.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      final Rect src = new Rect(0, 0, w, h);
      c.drawBitmap(bitmap, src, src, p);

      return output;
    } catch (Exception e) {
    }
    // Reached after any exception, such as a null bitmap or a zero size, and returns the input
    // unchanged.
    return bitmap;
  }
}
