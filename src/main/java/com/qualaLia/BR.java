/*
 * Data-binding variable ids: each variable name gets one distinct int from 1 to 13, which binding
 * classes use to say which variable changed.
 */
package com.qualaLia;

public class BR {
  /**
   * Id 0 signals that every variable changed at once.
   */
  public static final int _all = 0;

  public static final int address = 4;

  public static final int certificateImg = 13;

  public static final int idCard = 6;

  public static final int idCardBackImg = 8;

  public static final int idCardFrontImg = 7;

  public static final int itemEventHandler = 2;

  public static final int mobile = 10;

  public static final int model = 3;

  public static final int name = 9;

  public static final int titleModel = 12;

  public static final int validCode = 5;

  public static final int viewHolder = 1;

  public static final int vmodel = 11;
}
