/*
 * Plain holder for a response code, a message and a token, set and read through matching accessors
 * with no checks or defaults beyond Java's zero and null.
 */
package app.redpacket;

public class RefreshTokenResponse {

    private int code;
    private String msg;
    private String jToken;


    public int getCode() {
        return code;
    }

    public String getJToken() {
        return jToken;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setJToken(String jToken) {
        this.jToken = jToken;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
