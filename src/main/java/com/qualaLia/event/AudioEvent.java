package com.qualaLia.event;

/**
 * Carries a result string together with a type code that tells receivers which screen it belongs
 * to.
 */
public class AudioEvent {
	
	public static int COMMON_TYPE = 1; // 热门搜索主页
	public static int HALL_TYPE = 2; // 热门搜索主页
	public static int SHOP_MORE_TYPE = 3; // 主页 更多界面搜索
	public static int  HOTSEARCH= 4; // 热门搜索结果
	public static int  MAINSEARCH= 5; //主界面
	public static int  NEWVOCATIONACTIVITY= 6; //勤工俭学
	public static int  COMMONLYDJPRODUCTLISTACTIVITY= 7; //勤工俭学产品列表

	public static int  MAIN_PAGE= 8; //城市馆 主界面

	public static int  ZONE_PAGE= 9; //圈子 主界面
	/**
	 * Expected to hold one of the constants above.
	 */
	public int type;
	public String result;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
}
