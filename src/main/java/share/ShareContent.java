package share;

/**
 * 上一次分享的内容，分享页据此生成新的分享参数
 */
public class ShareContent {
}
