/*
 * Page of shop orders: a list of ShopOrder entries plus a Page block with the current and total
 * page numbers. Both are plain ints that read 0 when never set, and nothing here checks that
 * currPage stays within totalPage.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class ShopOrderList implements Serializable {
    private List<ShopOrder> data;
    private Page page;

    public List<ShopOrder> getData() { return data; }
    public void setData(List<ShopOrder> data) { this.data = data; }
    public Page getPage() { return page; }
    public void setPage(Page page) { this.page = page; }

    public static class Page implements Serializable {
        private int currPage;
        private int totalPage;

        public int getCurrPage() { return currPage; }
        public void setCurrPage(int currPage) { this.currPage = currPage; }
        public int getTotalPage() { return totalPage; }
        public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
    }
}
