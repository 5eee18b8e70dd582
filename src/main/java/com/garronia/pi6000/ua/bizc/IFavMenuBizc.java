/*
 * Manages a user's favourite menus: list them, test whether one exists, save one, delete one.
 */
package com.garronia.pi6000.ua.bizc;

import com.garronia.pi6000.ua.po.FavMenu;
import com.garronia.pi6000.ua.po.Menu;

import java.util.List;

public interface IFavMenuBizc {

    /**
     * 获取所有收藏的菜单
     *
     * @param userId
     */
    public List<Menu> getAllFavMenu(String userId);

    /**
     * 判断收藏的菜单是否存在
     *
     * @param favMenu
     */
    public boolean checkFavMenu(FavMenu favMenu);

    /**
     * 保存收藏
     *
     * @param favMenu
     */
    public boolean saveFavMenu(FavMenu favMenu);

    /**
     * Takes the whole FavMenu rather than an id, matching the check and save methods.
     */
    public boolean deleteFavMenu(FavMenu favMenu);
}
