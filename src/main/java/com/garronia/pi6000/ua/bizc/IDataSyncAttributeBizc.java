package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.ua.po.DataSyncAttribute;

import java.util.List;

/**
 * 数据同步复写属性接口
 */
public interface IDataSyncAttributeBizc {
    /**
     * 获取目录表所有属性
     *
     * @return List
     */
    public List<DataSyncAttribute> getDataSyncAttribute();

    /**
     * 新增/修改数据同步复写属性
     */
    public boolean saveDataSyncAttribute(DataSyncAttribute mutualName);

    /**
     * 根据id获取对相应属性下的全部内容
     *
     * @param mutualName
     */
    public DataSyncAttribute getDataSyncAttributeById(String mutualName);

    /**
     * 删除所有数据
     */
    public void deleteDataSyncAttribute();
}
