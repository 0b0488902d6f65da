package event;

/**
 * 登录失效（EC 20000）时发出的事件。
 */
public class LoginInvalidMsg {
}
