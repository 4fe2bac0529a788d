/*
 * Proxies a native object that exposes no fields, so the Java side holds only the refnum tracked
 * through go.Seq.
 */
package jalriren;

import go.Seq;

import java.util.Arrays;

public final class TokenResponse implements Seq.Proxy {
    static {
        Jalriren.touch();
    }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    TokenResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    public TokenResponse() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Every TokenResponse equals every other, since there is no field to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof TokenResponse)) {
            return false;
        }
        TokenResponse that = (TokenResponse)o;
        return true;
    }
    
    /**
     * Always 1, the hash of an empty array, matching the all-equal rule.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TokenResponse").append("{");
        return b.append("}").toString();
    }
}
