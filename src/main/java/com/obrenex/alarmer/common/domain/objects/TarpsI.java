/*
 * Declares string access to numbered positions, either through get and set with an int index or
 * through named accessors for positions zero to three.
 */
package com.obrenex.alarmer.common.domain.objects;

public interface TarpsI {
    public String get(int i);
    public void set(int i, String val);

    public String getZero();
    public String getOne();
    public String getTwo();
    public String getThree();

    public void setZero(String zero);
    public void setOne(String one);
    public void setTwo(String two);
    public void setThree(String three);
}
