/*
 * Turns a recognized voice phrase into a navigation action. The constructor fills one ordered list
 * of keyword packs from five keyword groups. dispatchResult then picks the first pack whose
 * keyword appears in the phrase, strips that keyword to get a search term, and opens the page for
 * that pack's category code. A phrase with no keyword falls back to the goods category with an
 * empty keyword, so the whole phrase becomes the goods search term. The list is built once per
 * instance and is only read after that.
 */
package com.qualaLia.component.bdspeak;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrefen.router.JumpUtils;
import com.qualaLia.module.hall.activity.NewFramMarketActivity;
import com.qualaLia.module.nzcs.SearchNzcsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BDNavigationUtil {
    /**
     * Holds one pack per keyword in the order NZCS, NMSC, SCHOOL, GOODS, then ZONE, which decides
     * precedence when a phrase holds keywords from more than one group; 20 is only the starting
     * capacity, and the list grows as init adds more.
     */
    private ArrayList<NavigationPack> navigationPacks;

    /**
     * These are compile-time constant variables even though they are not static, which is what
     * lets dispatchResult use them as switch case labels.
     */
    private final int NZCS_CODE = 1;
    private final int NMSC_CODE = 2;
    private final int SCHOOL_CODE = 3;
    private final int GOODS_CODE = 4;
    private final int ZONE_CODE = 5;

    private static List<String> NZCS_NAV = Arrays.asList("农资超市", "农资", "超市");
    private static List<String> NMSC_NAV = Arrays.asList("农贸市场", "市场");
    private static List<String> SCHOOL_NAV = Arrays.asList("校园帮手", "校园", "大学", "学院");
    private static List<String> GOODS_NAV = Arrays.asList("我想要买", "我要买", "我想买", "我想要", "买", "搜索");
    private static List<String> ZONE_NAV = Arrays.asList("旅游", "景区", "风景区", "博物馆", "寺", "庙", "公园", "森林公园", "大峡谷", "大院", "度假村", "生态园", "故居", "石窟", "植物园", "纪念馆", "纪念园", "庄园", "动物园", "古镇", "长城", "度假区", "旅游区", "度假");
    public static List<String> SUGGEST_LIST = Arrays.asList("小白菜", "番茄", "土豆", "我想买土豆", "我想买白菜", "农资超市", "农资", "超市", "农贸市场"
        , "我要买", "我想要", "我想要豆芽", "我想买西红柿", "黄山风景区", "雨花台旅游", "天坛公园", "戏剧博物馆");
    public static List<String> BACK_LIST = Arrays.asList("返回上一个", "返回", "上一个界面", "回退");

    public BDNavigationUtil() {
        navigationPacks = new ArrayList<>(20);
        // init must run before any lookup, because getNavigationInfo searches only this list.
        init();
    }

    /**
     * Groups are appended in this fixed order, so "校园超市" meets the NZCS keyword "超市" before the
     * SCHOOL keyword "校园" is reached, and it becomes a supermarket search for "校园".
     */
    private void init() {
        for (String item : NZCS_NAV) {
            navigationPacks.add(new NavigationPack(NZCS_CODE, item));
        }

        for (String item : NMSC_NAV) {
            navigationPacks.add(new NavigationPack(NMSC_CODE, item));
        }

        for (String item : SCHOOL_NAV) {
            navigationPacks.add(new NavigationPack(SCHOOL_CODE, item));
        }

        for (String item : GOODS_NAV) {
            navigationPacks.add(new NavigationPack(GOODS_CODE, item));
        }

        for (String item : ZONE_NAV) {
            navigationPacks.add(new NavigationPack(ZONE_CODE, item));
        }
    }

    //根据分析到的导航数据去打开相关的页面
    public void dispatchResult(Context context, String volicationText) {
        // Empty or null text, or a null context, does nothing.
        if (!TextUtils.isEmpty(volicationText) && context != null) {
            try {
                NavigationPack info = getNavigationInfo(volicationText);
                // String.replace removes every occurrence of the keyword, so "农资超市化肥" matches
                // "农资超市" and leaves "化肥"; for the fallback pack the keyword is empty, so "土豆"
                // stays "土豆".
                String result = volicationText.replace(info.getKeyWord(), "");
                // Every code that init assigns has a case here, so each match opens a page.
                switch (info.getCode()) {
                    case SCHOOL_CODE:
                        Intent schoolHelpIntent = new Intent(context, NewFramMarketActivity.class);
                        schoolHelpIntent.putExtra("searchContent", result);
                        // SCHOOL and NMSC open the same activity and differ only in this type
                        // extra: "1" here and "0" in the NMSC case.
                        schoolHelpIntent.putExtra("type", "1");
                        context.startActivity(schoolHelpIntent);
                        break;
                    case NZCS_CODE:
                        Intent nzcsSearchIntent = new Intent(context, SearchNzcsActivity.class);
                        nzcsSearchIntent.putExtra("searchContent", result);
                        context.startActivity(nzcsSearchIntent);
                        break;
                    case NMSC_CODE:
                        Intent searchIntent = new Intent(context, NewFramMarketActivity.class);
                        searchIntent.putExtra("searchContent", result);
                        searchIntent.putExtra("type", "0");
                        context.startActivity(searchIntent);
                        break;
                    case GOODS_CODE:
                        JumpUtils.Companion.startMainSearch(context, result);
                        break;
                    // Unlike the other cases, this passes the whole spoken text, as the zone page's
                    // own voice search does: "天坛公园" sends "天坛公园".
                    case ZONE_CODE:
                        Bundle bundle = new Bundle();
                        bundle.putString("searchText", volicationText);
                        JumpUtils.Companion.startVoication(context, bundle, 4098);
                        break;
                }
            } catch (Exception e) {
                // A failure in lookup or in starting a page is printed and swallowed, so the
                // caller gets no sign that nothing opened.
                e.printStackTrace();
            }

        }
    }

    //根据volicationText获取导航数据
    private NavigationPack getNavigationInfo(String volicationText) {
        // Default when no keyword matches: goods, with an empty keyword so dispatchResult searches
        // with the whole text.
        NavigationPack pack = new NavigationPack(GOODS_CODE, "");
        try {
            // The first hit wins, so a keyword that contains an earlier keyword is never chosen.
            // Longer goods keywords are listed first, so "我想要买土豆" matches "我想要买" and keeps "土豆".
            for (NavigationPack navigationPack : navigationPacks) {
                if (volicationText.contains(navigationPack.getKeyWord())) {
                    pack = navigationPack;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the scan also yields the same goods default.
            pack = new NavigationPack(GOODS_CODE, "");
        }
        return pack;
    }

    /**
     * Pairs one category code with one trigger keyword; dispatchResult reads the code to choose
     * the page and the keyword to cut from the spoken text.
     */
    private static class NavigationPack {
        //分类code
        private int code;
        //语音
        private String keyWord;

        public NavigationPack(int code, String keyWord) {
            this.code = code;
            this.keyWord = keyWord;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }
}
