/*
 * Section list entry whose header rows carry a title and whose content rows carry a list of
 * strings.
 */
package com.elrotia.hlj.adapter.ballcontrol;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

/**
 * 自定义section类
 */
public class MySection extends SectionEntity<ArrayList<String>> {

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
