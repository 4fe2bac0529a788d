/*
 * Mirrors a native record of eleven string fields through a go.Seq proxy; this object holds only
 * the refnum. Every getter and setter is native, so values live on the native side. __New
 * allocates a fresh record, which is then tracked, while the package-private constructor wraps an
 * existing one. equals, hashCode and toString read each field through those getters, so every call
 * crosses into native code and reflects the values held there at that moment.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class DataModel implements Seq.Proxy {
    static {
        Jalriren.touch();
    }
    
    private final int refnum;
    
    /**
     * Registers one more reference through Seq.incGoRef before returning the refnum, so the native
     * record counts this hand-off.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Wraps an existing native record by refnum instead of allocating one.
     */
    DataModel(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * Allocates the native record first, because trackGoRef must receive the refnum that __New
     * returned.
     */
    public DataModel() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * No Java field caches these values, so a set is seen by the next get only through the native
     * side.
     */
    public final native String getApp_url();
    public final native void   setApp_url(String v);
    
    public final native String getMessage();
    public final native void   setMessage(String v);
    
    public final native String getMessage_on_off();
    public final native void   setMessage_on_off(String v);
    
    public final native String getMessage_time();
    public final native void   setMessage_time(String v);
    
    public final native String getPin_2();
    public final native void   setPin_2(String v);
    
    public final native String getPin_3();
    public final native void   setPin_3(String v);
    
    public final native String getPin_4();
    public final native void   setPin_4(String v);
    
    public final native String getSlider_time();
    public final native void   setSlider_time(String v);
    
    public final native String getUrl();
    public final native void   setUrl(String v);
    
    public final native String getVersion();
    public final native void   setVersion(String v);
    
    public final native String getVpn_ip();
    public final native void   setVpn_ip(String v);
    
    /**
     * Compares all eleven fields null-safely: two nulls match, but null against a value does not.
     * The && chain stops at the first mismatch, so at most 22 native getter calls are made. Field
     * order differs from declaration order but matches hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof DataModel)) {
            return false;
        }
        DataModel that = (DataModel)o;
        return ((this.getMessage() == null) ? (that.getMessage() == null) : this.getMessage().equals(that.getMessage()))
           &&  ((this.getMessage_on_off() == null) ? (that.getMessage_on_off() == null) : this.getMessage_on_off().equals(that.getMessage_on_off()))
           &&  ((this.getMessage_time() == null) ? (that.getMessage_time() == null) : this.getMessage_time().equals(that.getMessage_time()))
           &&  ((this.getSlider_time() == null) ? (that.getSlider_time() == null) : this.getSlider_time().equals(that.getSlider_time()))
           &&  ((this.getUrl() == null) ? (that.getUrl() == null) : this.getUrl().equals(that.getUrl()))
           &&  ((this.getVersion() == null) ? (that.getVersion() == null) : this.getVersion().equals(that.getVersion()))
           &&  ((this.getApp_url() == null) ? (that.getApp_url() == null) : this.getApp_url().equals(that.getApp_url()))
           &&  ((this.getPin_2() == null) ? (that.getPin_2() == null) : this.getPin_2().equals(that.getPin_2()))
           &&  ((this.getPin_3() == null) ? (that.getPin_3() == null) : this.getPin_3().equals(that.getPin_3()))
           &&  ((this.getPin_4() == null) ? (that.getPin_4() == null) : this.getPin_4().equals(that.getPin_4()))
           &&  ((this.getVpn_ip() == null) ? (that.getVpn_ip() == null) : this.getVpn_ip().equals(that.getVpn_ip()));
    }
    
    /**
     * Hashes the same fields in the same order as equals, so models that compare equal also hash
     * equal.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getMessage(), getMessage_on_off(), getMessage_time(), getSlider_time(), getUrl(), getVersion(), getApp_url(), getPin_2(), getPin_3(), getPin_4(), getVpn_ip()});
    }
    
    /**
     * Each field, the last included, is followed by a comma, so the text ends in ",}". A null
     * field prints as null, e.g. "DataModel{Message:null,...,Vpn_ip:null,}".
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DataModel").append("{");
        b.append("Message:").append(getMessage()).append(",");
        b.append("Message_on_off:").append(getMessage_on_off()).append(",");
        b.append("Message_time:").append(getMessage_time()).append(",");
        b.append("Slider_time:").append(getSlider_time()).append(",");
        b.append("Url:").append(getUrl()).append(",");
        b.append("Version:").append(getVersion()).append(",");
        b.append("App_url:").append(getApp_url()).append(",");
        b.append("Pin_2:").append(getPin_2()).append(",");
        b.append("Pin_3:").append(getPin_3()).append(",");
        b.append("Pin_4:").append(getPin_4()).append(",");
        b.append("Vpn_ip:").append(getVpn_ip()).append(",");
        return b.append("}").toString();
    }
}
