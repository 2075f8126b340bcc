package com.telvolor.sqdby.model;

/**
 * One entry of the community service category grid: a name and an icon.
 */
public class ServiceGredViewBean {

    private String name;
    private int drawableIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }
}
