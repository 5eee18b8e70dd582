/*
 * Holds a page of training files: itemCount and items. Each item gives a file's status, name, URL,
 * suffix and upload time, all as strings.
 */
package com.ixtefen.api.entity;

import java.util.List;

public class SafeTrainingBean {

    private int itemCount;
    private List<ItemsBean> items;

    public int getItemCount() {
        return itemCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String status;
        private String fileName;
        private String fileURL;
        /**
         * The suffix is kept apart from fileName, and nothing here derives one from the other.
         */
        private String fileSuffix;
        private String uploadTime;

        public String getStatus() {
            return status;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileURL() {
            return fileURL;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getUploadTime() {
            return uploadTime;
        }
    }
}
