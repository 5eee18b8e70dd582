/*
 * One row of a sectioned picture list: either a header carrying a title or a body carrying a list
 * of PictureBean, with both kinds tagged by an int type.
 */
package com.elrotia.hlj.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * 图片回显的分组：标题行（人员类别）或该类别下的图片列表
 */
public class MyPictureSection extends SectionEntity<List<PictureBean>> {
    /**
     * Both constructors set type, so a header and its picture rows can carry the same value.
     */
    public int type;

    public MyPictureSection(boolean isHeader, String header, int type) {
        super(isHeader, header);
        this.type = type;
    }

    public MyPictureSection(List<PictureBean> pictureBeans, int type) {
        super(pictureBeans);
        this.type = type;
    }
}
