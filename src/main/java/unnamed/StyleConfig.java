/*
 * Holds one set of drawing-style properties, such as fill, stroke, text, markers, clipping and
 * opacity, as public fields. specifiedFlags tracks which of them are set. createDefault builds the
 * initial style with every flag bit on and each property given its starting value, while a plain
 * new instance starts with no flags. clone copies the fields shallowly but duplicates the dash
 * array.
 */
package unnamed;

import java.util.ArrayList;

public final class StyleConfig implements Cloneable {
   public PainterWrapper clip;
   public String markerStart;
   public String markerMid;
   public String markerEnd;
   public Boolean display;
   public Boolean visibility;
   public PaintValue stopColor;
   public Float stopOpacity;
   public String clipPath;
   public String mask;
   public PaintValue solidColor;
   public Float solidOpacity;
   public PaintValue viewportFill;
   public Float viewportFillOpacity;
   public int fillRule;
   public int strokeLineCap;
   public int strokeLineJoin;
   public int fontStyle;
   public int textDecoration;
   public int direction;
   public int textAnchor;
   public int clipRule;
   public int vectorEffect;
   public int imageRendering;
   public PaintValue fill;
   public Float fillOpacity;
   public PaintValue stroke;
   public Float strokeOpacity;
   public LengthValue strokeWidth;
   public Float strokeMiterLimit;
   public LengthValue[] strokeDashArray;
   public LengthValue strokeDashOffset;
   public Float opacity;
   public ColorValue color;
   public ArrayList fontFamily;
   public LengthValue fontSize;
   public Integer fontWeight;
   public Boolean overflow;
   public long specifiedFlags = 0L;

   public static StyleConfig createDefault() {
      StyleConfig style = new StyleConfig();
      // -1L turns on all 64 bits, so every property counts as specified.
      style.specifiedFlags = -1L;
      ColorValue defaultColor = ColorValue.DEFAULT;
      style.fill = defaultColor;
      style.fillRule = 1;
      // One boxed Float is shared by all the opacity defaults, which is fine because Float is
      // immutable.
      Float one = 1.0F;
      style.fillOpacity = one;
      // Null means no stroke and no dash pattern by default; fill, color and stopColor all share
      // the same DEFAULT instance.
      style.stroke = null;
      style.strokeOpacity = one;
      style.strokeWidth = new LengthValue(1.0F);
      style.strokeLineCap = 1;
      style.strokeLineJoin = 1;
      style.strokeMiterLimit = 4.0F;
      style.strokeDashArray = null;
      style.strokeDashOffset = new LengthValue(0.0F);
      style.opacity = one;
      style.color = defaultColor;
      style.fontFamily = null;
      // Default font size is 12 with unit code 7. Alongside it are stroke width 1, miter limit 4,
      // dash offset 0 and font weight 400.
      style.fontSize = new LengthValue(7, 12.0F);
      style.fontWeight = 400;
      style.fontStyle = 1;
      style.textDecoration = 1;
      style.direction = 1;
      style.textAnchor = 1;
      Boolean yes = Boolean.TRUE;
      style.overflow = yes;
      style.clip = null;
      style.markerStart = null;
      style.markerMid = null;
      style.markerEnd = null;
      style.display = yes;
      style.visibility = yes;
      style.stopColor = defaultColor;
      style.stopOpacity = one;
      style.clipPath = null;
      style.clipRule = 1;
      style.mask = null;
      style.solidColor = null;
      style.solidOpacity = one;
      style.viewportFill = null;
      style.viewportFillOpacity = one;
      style.vectorEffect = 1;
      style.imageRendering = 1;
      return style;
   }

   /** Style.getDefaultStyle() under the name SvgDrawable calls. */
   public static StyleConfig defaults() {
      // Returns a fresh instance on every call, so changes to one result never reach another.
      return createDefault();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // Object.clone copies every field shallowly. Without the next step both styles would share
      // one dash array, and editing one would change the other.
      StyleConfig copy = (StyleConfig)super.clone();
      LengthValue[] dashArray = this.strokeDashArray;
      if (dashArray != null) {
         // Only the array itself is duplicated; its LengthValue entries, the fontFamily list and
         // the other field objects stay shared with the original.
         copy.strokeDashArray = (LengthValue[])dashArray.clone();
      }

      return copy;
   }
}
