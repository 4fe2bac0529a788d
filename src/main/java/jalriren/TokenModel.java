/*
 * Proxies a native record with a single string Token field through go.Seq. The value lives
 * natively behind the refnum, and equals, hashCode and toString each read it through the native
 * getter.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class TokenModel implements Seq.Proxy {
    static {
        Jalriren.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TokenModel(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public TokenModel() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public final native String getToken();
    public final native void   setToken(String v);
    
    /**
     * Null-safe: two null tokens match, while null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TokenModel)) {
            return false;
        }
        TokenModel that = (TokenModel)o;
        return (this.getToken() == null) ? (that.getToken() == null) : this.getToken().equals(that.getToken());
    }
    
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getToken()});
    }
    
    /**
     * A token "abc" gives "TokenModel{Token:abc,}", with the trailing comma kept.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TokenModel").append("{");
        b.append("Token:").append(getToken()).append(",");
        return b.append("}").toString();
    }
}
