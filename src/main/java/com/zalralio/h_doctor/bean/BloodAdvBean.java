/*
 * Holds the configuration of one display block as plain serializable data: a title, icon, padding
 * and a "more" label, a start and end time kept as strings, an action string, a separator height
 * and a grid configuration listing the individual blocks. Every class here only stores values
 * through getter and setter pairs; none computes, checks or defaults anything, so unset ints read
 * 0, booleans false and objects null. The nested classes are static and Serializable, so each can
 * be created without an outer instance and the whole tree serializes together with its parent.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; callers reach each section through its getter and must handle null for any
 * section that was never set.
 */
public class BloodAdvBean implements Serializable {

    /**
     * Grid layout settings together with the block entries; null until setBlockConfig is called.
     */
    private BlockConfigBean blockConfig;
    private TitleBean title;
    /**
     * Plain int with no unit or range enforced here.
     */
    private int separateLineHeight;
    /**
     * Start and end are kept as Strings, unlike the numeric fields, and are never parsed or
     * compared in this class, so no order between them is enforced.
     */
    private String startTime;
    private String endTime;
    /**
     * Stored exactly as given; each BlocksBean entry carries its own separate action.
     */
    private String action;
    private IconBean icon;
    private PaddingBean padding;
    private MoreBean more;

    public BlockConfigBean getBlockConfig() {
        return blockConfig;
    }

    public void setBlockConfig(BlockConfigBean blockConfig) {
        this.blockConfig = blockConfig;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public int getSeparateLineHeight() {
        return separateLineHeight;
    }

    public void setSeparateLineHeight(int separateLineHeight) {
        this.separateLineHeight = separateLineHeight;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public IconBean getIcon() {
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public PaddingBean getPadding() {
        return padding;
    }

    public void setPadding(PaddingBean padding) {
        this.padding = padding;
    }

    public MoreBean getMore() {
        return more;
    }

    public void setMore(MoreBean more) {
        this.more = more;
    }

    /**
     * Settings shared by the whole grid: colors, sizes, margins and font options that apply to
     * every entry in blocks.
     */
    public static class BlockConfigBean implements Serializable{

        private int backgroundColor;
        private int cornerRadius;
        /**
         * Column count with no lower bound; 0 or a negative value is kept as set, so layout code
         * that divides by it has to check it first.
         */
        private int colCount;
        private int height;
        private int centerMarginH;
        private int centerMarginV;
        private int iconLabelBetween;
        /**
         * A single value used for both icon width and height, whereas IconBean keeps the two
         * separate.
         */
        private int iconWH;
        private int iconLeftMin;
        private int titleFontSize;
        private int titleColor;
        private int titleTop;
        /**
         * Title and description each carry their own font size, color, top offset and bold flag.
         */
        private boolean titleFontWeightBold;
        private int descFontSize;
        private int descColor;
        private int descTop;
        private boolean descFontWeightBold;
        /**
         * Entries shown in the grid; may be null or empty, and for Java serialization the list
         * instance itself must be serializable, as ArrayList is.
         */
        private List<BlocksBean> blocks;

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public int getCornerRadius() {
            return cornerRadius;
        }

        public void setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        public int getColCount() {
            return colCount;
        }

        public void setColCount(int colCount) {
            this.colCount = colCount;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getCenterMarginH() {
            return centerMarginH;
        }

        public void setCenterMarginH(int centerMarginH) {
            this.centerMarginH = centerMarginH;
        }

        public int getCenterMarginV() {
            return centerMarginV;
        }

        public void setCenterMarginV(int centerMarginV) {
            this.centerMarginV = centerMarginV;
        }

        public int getIconLabelBetween() {
            return iconLabelBetween;
        }

        public void setIconLabelBetween(int iconLabelBetween) {
            this.iconLabelBetween = iconLabelBetween;
        }

        public int getIconWH() {
            return iconWH;
        }

        public void setIconWH(int iconWH) {
            this.iconWH = iconWH;
        }

        public int getIconLeftMin() {
            return iconLeftMin;
        }

        public void setIconLeftMin(int iconLeftMin) {
            this.iconLeftMin = iconLeftMin;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public void setTitleFontSize(int titleFontSize) {
            this.titleFontSize = titleFontSize;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public int getTitleTop() {
            return titleTop;
        }

        public void setTitleTop(int titleTop) {
            this.titleTop = titleTop;
        }

        public boolean isTitleFontWeightBold() {
            return titleFontWeightBold;
        }

        public void setTitleFontWeightBold(boolean titleFontWeightBold) {
            this.titleFontWeightBold = titleFontWeightBold;
        }

        public int getDescFontSize() {
            return descFontSize;
        }

        public void setDescFontSize(int descFontSize) {
            this.descFontSize = descFontSize;
        }

        public int getDescColor() {
            return descColor;
        }

        public void setDescColor(int descColor) {
            this.descColor = descColor;
        }

        public int getDescTop() {
            return descTop;
        }

        public void setDescTop(int descTop) {
            this.descTop = descTop;
        }

        public boolean isDescFontWeightBold() {
            return descFontWeightBold;
        }

        public void setDescFontWeightBold(boolean descFontWeightBold) {
            this.descFontWeightBold = descFontWeightBold;
        }

        public List<BlocksBean> getBlocks() {
            return blocks;
        }

        public void setBlocks(List<BlocksBean> blocks) {
            this.blocks = blocks;
        }

        /**
         * One grid entry; it inherits what ContentItem provides and adds its own action,
         * description, icon URL, title and wide flag.
         */
        public static class BlocksBean extends ContentItem implements Serializable{

            private String action;
            private String desc;
            /**
             * Its accessors are isIsBigW and setIsBigW, so JavaBean naming sees the property as
             * "isBigW", not "bigW".
             */
            private boolean isBigW;
            private String iconUrl;
            private String title;

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public boolean isIsBigW() {
                return isBigW;
            }

            public void setIsBigW(boolean isBigW) {
                this.isBigW = isBigW;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Text and style of the block heading; bottom and height are ints stored without units.
     */
    public static class TitleBean implements Serializable{

        private int fontSize;
        private String text;
        private int bottom;
        private int height;
        private int color;
        private boolean fontWeightBold;

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public boolean isFontWeightBold() {
            return fontWeightBold;
        }

        public void setFontWeightBold(boolean fontWeightBold) {
            this.fontWeightBold = fontWeightBold;
        }
    }

    /**
     * Icon image with its width and height held separately.
     */
    public static class IconBean implements Serializable{

        private int iconH;
        /**
         * Spelled iconurl with a lower-case u, so a name-based mapper treats it as a different key
         * from iconUrl in BlocksBean.
         */
        private String iconurl;
        private int iconW;

        public int getIconH() {
            return iconH;
        }

        public void setIconH(int iconH) {
            this.iconH = iconH;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public int getIconW() {
            return iconW;
        }

        public void setIconW(int iconW) {
            this.iconW = iconW;
        }
    }

    /**
     * Insets for the block; one paddingLR value serves both left and right.
     */
    public static class PaddingBean implements Serializable{

        private int paddingLR;
        private int paddingBottom;
        private int paddingTop;

        public int getPaddingLR() {
            return paddingLR;
        }

        public void setPaddingLR(int paddingLR) {
            this.paddingLR = paddingLR;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public void setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public void setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
        }
    }

    /**
     * Label and style for the "more" entry; it has no action of its own, so the only actions here
     * are the top-level one and each block's.
     */
    public static class MoreBean implements Serializable{

        private int fontSize;
        private String text;
        private boolean fontWeightBold;
        private int color;

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isFontWeightBold() {
            return fontWeightBold;
        }

        public void setFontWeightBold(boolean fontWeightBold) {
            this.fontWeightBold = fontWeightBold;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
