/*
 * Builds a region tree: each node keeps a code and a name, and areaList holds children of the same
 * type, so the class does not bound nesting depth; a null areaList means no children.
 */
package com.qualaLia.entity;

import java.io.Serializable;
import java.util.List;

public class CityEntity implements Serializable {
    private String code;
    private String name;
    private List<CityEntity> areaList;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<CityEntity> getAreaList() { return areaList; }
    public void setAreaList(List<CityEntity> areaList) { this.areaList = areaList; }
}
