/*
 * Carries the outcome of a payment as three independent values, all set in the constructor and
 * open to change later.
 */
package com.torteren.abeastpeoject.entity.wechat;

/**
 * 支付进度
 *
 */
public class WxPayEvent {
    /**
     * The fields are public, so code can change them directly without going through the setters.
     */
    public boolean result;//支付是否成功
    public boolean cancel;//是否取消
    public int errCord;//其他状态码

    /**
     * Nothing links the two flags, so callers must choose which one to check first when both are
     * true.
     */
    public WxPayEvent(boolean result, boolean cancel, int errCord) {
        this.result = result;
        this.cancel = cancel;
        this.errCord = errCord;
    }

    public int getErrCord() {
        return errCord;
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isResult() {
        return result;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public void setErrCord(int errCord) {
        this.errCord = errCord;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
