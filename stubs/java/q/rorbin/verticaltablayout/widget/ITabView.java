// Stand-in for VerticalTabLayout's ITabView (not served): the tab title (text, selected/normal colors), icon and badge types.
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /**
     * TabIcon and TabBadge are empty here, unlike VerticalTabLayout, where each has a Builder.
     */
    class TabIcon {
    }

    class TabBadge {
    }

    class TabTitle {
        private String content;
        private int colorSelected;
        private int colorNormal;

        public static class Builder {
            private final TabTitle tabTitle = new TabTitle();

            public Builder setContent(String content) {
                tabTitle.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                tabTitle.colorSelected = colorSelected;
                tabTitle.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return tabTitle;
            }
        }
    }
}
