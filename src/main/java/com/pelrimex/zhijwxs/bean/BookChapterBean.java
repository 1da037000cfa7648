/*
 * Holds a chapter-list response as nested Serializable beans: a code string and a data object
 * whose volumes each carry a list of chapters, each with an id, a title and an int free value. All
 * fields are private with getters only, so they are filled from outside this file.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;
import java.util.List;

public class BookChapterBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<VolumesBean> volumes;

        /**
         * Returns the list as held, with no copy or null check, so callers walking data, volumes
         * and chapters must expect null at each level.
         */
        public List<VolumesBean> getVolumes() {
            return volumes;
        }

        public static class VolumesBean implements Serializable {

            private List<ChaptersBean> chapters;

            public List<ChaptersBean> getChapters() {
                return chapters;
            }

            public static class ChaptersBean implements Serializable {

                private String chapterId;
                private String title;
                private int free;

                public String getChapterId() {
                    return chapterId;
                }

                public String getTitle() {
                    return title;
                }

                public int getFree() {
                    return free;
                }
            }
        }
    }
}
