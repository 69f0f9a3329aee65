package com.cytavio.sdk.ias.model;

/**
 * 触摸屏事件
 */
public class Touch extends BaseEvent {
    /**
     * Values equal MotionEvent.ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL. The
     * dispatcher opens a touch record on DOWN and closes it on UP or CANCEL.
     */
    int action; //设备的动作。0按下，1弹起，2滑动，3取消
    float x1; //x坐标
    float y1; //y坐标

    float pressure; //压力值（与物理压力值的公式不同）
    float size; //接触面积（view的宽高均被定义为1.0f的情况下，此参数的范围为0.0f~1.0f）

    /**
     * @param action   设备的动作。0按下，1弹起，2滑动，3取消
     * @param x1       x坐标
     * @param y1       y坐标
     * @param pressure 压力值
     * @param size     接触面积
     */
    public Touch(int action, float x1, float y1, float pressure, float size, long timestamp) {
        // timestamp is expected as SystemClock.uptimeMillis(), like every BaseEvent.
        super(timestamp);
        this.action = action;
        this.x1 = x1;
        this.y1 = y1;
        this.pressure = pressure;
        this.size = size;
    }

    public int getAction() {
        return action;
    }

    public float getPressure() {
        return pressure;
    }

    public float getSize() {
        return size;
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }
}
