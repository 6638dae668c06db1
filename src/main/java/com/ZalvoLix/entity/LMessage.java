package com.ZalvoLix.entity;

/** A parsed reply: arg1 0 = success, the parsed object and the server's message. */
public class LMessage {
    private int arg1;
    private Object obj;
    private String str;

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
