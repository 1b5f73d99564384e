package com.obnoro.code;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int blockCorner = 2130903130;
        public static final int blockErrorColor = 2130903131;
        public static final int blockFocusColor = 2130903132;
        public static final int blockLineWidth = 2130903133;
        public static final int blockNormalColor = 2130903134;
        public static final int blockShape = 2130903135;
        public static final int blockSpace = 2130903136;
        public static final int codeInputType = 2130903225;
        public static final int codeTextColor = 2130903226;
        public static final int codeTextSize = 2130903227;
        public static final int cursorColor = 2130903295;
        public static final int cursorDuration = 2130903296;
        public static final int cursorWidth = 2130903297;
        public static final int dotRadius = 2130903326;
        public static final int maxCodeLength = 2130903653;
        public static final int showCursor = 2130903851;

        private attr() {
        }
    }

    public static final class id {
        public static final int none = 2131231310;
        public static final int password = 2131231333;
        public static final int solid = 2131231486;
        public static final int stroke = 2131231518;
        public static final int text = 2131231530;
        public static final int underline = 2131231764;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755054;

        private string() {
        }
    }

    public static final class styleable {
        public static final int CodeEditText_blockCorner = 0;
        public static final int CodeEditText_blockErrorColor = 1;
        public static final int CodeEditText_blockFocusColor = 2;
        public static final int CodeEditText_blockLineWidth = 3;
        public static final int CodeEditText_blockNormalColor = 4;
        public static final int CodeEditText_blockShape = 5;
        public static final int CodeEditText_blockSpace = 6;
        public static final int CodeEditText_codeInputType = 7;
        public static final int CodeEditText_codeTextColor = 8;
        public static final int CodeEditText_codeTextSize = 9;
        public static final int CodeEditText_cursorColor = 10;
        public static final int CodeEditText_cursorDuration = 11;
        public static final int CodeEditText_cursorWidth = 12;
        public static final int CodeEditText_dotRadius = 13;
        public static final int CodeEditText_maxCodeLength = 14;
        public static final int CodeEditText_showCursor = 15;
        public static final int[] CodeEditText = new int[]{
                R.attr.blockCorner,
                R.attr.blockErrorColor,
                R.attr.blockFocusColor,
                R.attr.blockLineWidth,
                R.attr.blockNormalColor,
                R.attr.blockShape,
                R.attr.blockSpace,
                R.attr.codeInputType,
                R.attr.codeTextColor,
                R.attr.codeTextSize,
                R.attr.cursorColor,
                R.attr.cursorDuration,
                R.attr.cursorWidth,
                R.attr.dotRadius,
                R.attr.maxCodeLength,
                R.attr.showCursor
        };

        private styleable() {
        }
    }
}
