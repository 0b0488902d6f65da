/*
 * Shows a fixed HTML document in a WebView. onCreate inflates the layout, has ButterKnife fill the
 * webview_content field, and then passes an embedded HTML string to loadHtmlContent.
 * loadHtmlContent sets the text encoding and layout algorithm, loads the output of
 * HtmlTextUtil.getWebViewContent, and sets an opaque background. Binding has to come before
 * loading, because the field is null until ButterKnife.bind runs.
 */
package com.dormera.composition.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormera.composition.R;

import app.support.HtmlTextUtil;

public class HtmlContentActivity extends AppCompatActivity {

    /**
     * Package-visible rather than private because the generated binding class assigns it directly;
     * it holds null until ButterKnife.bind has run and again after the binding is unbound.
     */
    @BindView(R.id.webview_content)
    WebView webview_content;

    /**
     * Precondition: webview_content must already be bound, or the first settings call throws
     * NullPointerException. The WebView gets the string returned by
     * HtmlTextUtil.getWebViewContent, not the raw argument, so any wrapping or conversion happens
     * there.
     */
    private void loadHtmlContent(String content) {
        // The default encoding covers content that declares no charset of its own; the load call
        // below also names UTF-8 explicitly, so both agree.
        webview_content.getSettings().setDefaultTextEncodingName("UTF-8") ;
        // TEXT_AUTOSIZING lets the WebView enlarge paragraph text so it stays readable without the
        // user zooming, which suits the fixed pixel font sizes in the content.
        webview_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // loadDataWithBaseURL takes the content as-is with an explicit UTF-8 encoding, so Chinese
        // text is decoded as UTF-8.
        webview_content.loadDataWithBaseURL(null, HtmlTextUtil.getWebViewContent(content), "text/html", "UTF-8", null);
        // 0xfff6f6f6 is ARGB with full alpha, so the light grey is opaque; set after the load, it
        // still applies to the page being loaded.
        webview_content.setBackgroundColor(0xfff6f6f6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because the binding looks up
        // R.id.webview_content in it and fails if that view is absent.
        setContentView(R.layout.activity_html_content);
        ButterKnife.bind(this);
        // The HTML is a literal: paragraphs with a pixel text indent, each holding spans with
        // inline font family, size, colour or background styles. The "+" only appends the closing
        // tag of a final, empty paragraph.
        String content  = "\t<p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">秋高气爽，终于迎来了又一个中秋节。</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">傍晚时分，一轮皎洁的明月高高挂在空中。夜空中几缕云彩也收起了它的色彩。（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">在乳白色的月光中，飘过天际。几点星光，闪烁在深空，好像害羞似的，躲藏在云朵的影后</span><span style=\";font-family:宋体;font-size:16px\">。）（</span><span style=\";font-family:宋体;font-size:16px;background:rgb(255,255,0);background:rgb(255,255,0)\"><span style=\"font-family:宋体\">修改建议</span></span><span style=\";font-family:宋体;font-size:16px\">：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">环境描写要充分，也是为后文的抒情议论，营造情感氛围的必要手段。</span><span style=\";font-family:宋体;font-size:16px\">）</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">夜已很深了，我与婆婆还是怀着无比高兴的心情，兴致勃勃地在院子里看着那轮皎洁的圆月。（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">像很多年来一样，月光中好像有很多影子</span><span style=\";font-family:宋体;font-size:16px\">，）那好像是远方亲人在忙碌他们的工作。</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">记得小时候，每在这个时候，婆婆总会拿出一两个盘子，走到家中盛花生核桃的箩兜面前，（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">大把大把地）</span><span style=\";font-family:宋体;font-size:16px\">把花生核桃放进两个不一样的盘子中。（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">然后，再拿出一个盘子，在里面放上三五个苹果，几个月饼</span><span style=\";font-family:宋体;font-size:16px\">。）当这些美食摆好后，婆婆把它们端到院子中的小桌上，虔诚地祭起月娘娘来。</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">当婆婆一祭完月，我就会像饿狼扑食似的跑过去，（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">抓起月饼就往嘴里塞</span><span style=\";font-family:宋体;font-size:16px\"><span style=\"font-family:宋体\">。）这时候婆婆总说：</span>“乖儿，慢一点，慢一点，我们不会跟你抢，屋里还多着呢。”</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">之后，我每年中秋都会这样，狼吞虎咽地嚼着美味的月饼。</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\"><span style=\"font-family:宋体\">月亮啊。孟浩然曾称赞你：</span>“秋空明月悬，光彩露沾湿。”李白也曾称赞你：“我歌月徘徊，我舞影零乱。”</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;font-size:16px\">但</span><span style=\"text-decoration:underline;\"><span style=\"font-family: 宋体;font-size: 16px\">有时</span></span><span style=\";font-family:宋体;font-size:16px\">（改为：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">在</span><span style=\";font-family:宋体;font-size:16px\">）中秋节，我体会到了快乐，有时候</span><span style=\"text-decoration:underline;\"><span style=\"font-family: 宋体;font-size: 16px\">却</span></span><span style=\";font-family:宋体;font-size:16px\">（改为：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">也</span><span style=\";font-family:宋体;font-size:16px\">）体会到思念亲人的滋味。但我并不悲伤。（添上：</span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">因为我知道，我在想亲人的时候，亲人们也在想我。所以我感到的并不是思念亲人的愁绪，而是亲情的温暖</span><span style=\";font-family:宋体;font-size:16px\">。</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\"><span style=\"font-family:宋体\">虽然，爸妈常年打工在外，经年难得见上一两面。但是，重要有月亮，只要有月光，正应了苏东坡的</span>“但愿人长久，千里共婵娟。”</span></p><p style=\"text-indent:29px\"><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\"><span style=\"font-family:宋体\">我们是一家人，正因为是一家人，心永远是连在一起的。正如张若虚的</span>“海上升明月，天涯共此时。”）</span><span style=\"font-family: 宋体;font-size: 16px\">（</span><span style=\"font-family: 宋体;font-size: 16px;background: rgb(255, 255, 0)\"><span style=\"font-family:宋体\">修改建议：</span></span><span style=\";font-family:宋体;color:rgb(255,0,0);font-size:16px\">文章的结尾一般要议论抒情，才能是文章的中心更加凸显，也才会是文章有回味无穷的韵味。</span><span style=\"font-family: 宋体;font-size: 16px\">）</span></p><p style=\"text-indent: 2em;\">\n" +
                "\t</p>" ;
        // Runs on every onCreate, so a recreated activity reloads the page from the literal
        // instead of restoring anything from savedInstanceState.
        loadHtmlContent(content);
    }
}
