/*
 * Serializable set of int status and role flags for one id: member, expertStatus,
 * storekeeperStatus, wokerStatus, admin and rider. All are plain ints that read 0 when never set.
 * The class assigns no meaning to particular values.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class UserStateBean implements Serializable {
    private String id;
    private int isMember;
    private int expertStatus;
    private int storekeeperStatus;
    /**
     * wokerStatus keeps this spelling in both its getter and setter, so any code using it must
     * match that name.
     */
    private int wokerStatus;
    private int isAdmin;
    private int isRider;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getIsMember() { return isMember; }
    public void setIsMember(int isMember) { this.isMember = isMember; }
    public int getExpertStatus() { return expertStatus; }
    public void setExpertStatus(int expertStatus) { this.expertStatus = expertStatus; }
    public int getStorekeeperStatus() { return storekeeperStatus; }
    public void setStorekeeperStatus(int storekeeperStatus) { this.storekeeperStatus = storekeeperStatus; }
    public int getWokerStatus() { return wokerStatus; }
    public void setWokerStatus(int wokerStatus) { this.wokerStatus = wokerStatus; }
    public int getIsAdmin() { return isAdmin; }
    public void setIsAdmin(int isAdmin) { this.isAdmin = isAdmin; }
    public int getIsRider() { return isRider; }
    public void setIsRider(int isRider) { this.isRider = isRider; }
}
