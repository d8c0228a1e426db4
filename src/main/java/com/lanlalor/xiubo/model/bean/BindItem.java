/*
 * Carries a binding status: a flag plus strings for the type and its prompt text, each a public
 * field with accessors.
 */
package com.lanlalor.xiubo.model.bean;

/**
 * isbind 是否绑定
 * bindtype 绑定的类型
 * bindtypemsg 提示类型
 */
public class BindItem {
    public boolean isBind;
    public String bindType;
    public String bindTypeMsg;

    public String getBindType() {
        return bindType;
    }

    public String getBindTypeMsg() {
        return bindTypeMsg;
    }

    public boolean isBind() {
        return isBind;
    }

    /**
     * setBind and isBind both act on the isBind field; a new instance starts unbound (false).
     */
    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setBindTypeMsg(String bindTypeMsg) {
        this.bindTypeMsg = bindTypeMsg;
    }
}
