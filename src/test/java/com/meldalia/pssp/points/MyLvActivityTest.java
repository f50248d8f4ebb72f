/*
 * Tests for the level screen: after login it shows Lv2 at 60 points, with Lv3 as the next level,
 * 50 and 200 as the bounds, and a coloured count of points still needed. The title bar's right
 * button opens the level rules page in WebViewActivity.
 */
package com.meldalia.pssp.points;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.MyLvActivity;
import com.meldalia.pssp.activity.WebViewActivity;

import org.junit.Test;

public class MyLvActivityTest extends AppTestBase {

    @Test
    public void showsLevelPointsAndWhatTheNextLevelNeeds() throws Exception {
        login();
        MyLvActivity a = launch(MyLvActivity.class);
        waitUntil("grade info", () -> text(a, R.id.tv_lv).equals("Lv2"));
        assertEquals("Lv2", text(a, R.id.tv_star_lv));
        assertEquals("60", text(a, R.id.tv_integral));
        assertEquals("Lv3", text(a, R.id.tv_end_lv));
        assertEquals("50", text(a, R.id.tv_integral_now));
        assertEquals("200", text(a, R.id.tv_integral_total));
        Spanned need = (Spanned) ((TextView) a.findViewById(R.id.tv_integral_num)).getText();
        // 200 minus the current 60 leaves 140 points needed to reach Lv3.
        assertEquals("差140积分升至Lv3", need.toString());
        // Only the number is coloured: the first foreground span covers exactly "140".
        ForegroundColorSpan span = need.getSpans(0, need.length(), ForegroundColorSpan.class)[0];
        assertEquals("140", need.subSequence(need.getSpanStart(span), need.getSpanEnd(span)).toString());
    }

    @Test
    public void levelRulesOpenTheRulesPage() throws Exception {
        login();
        MyLvActivity a = launch(MyLvActivity.class);
        a.findViewById(R.id.tv_right).performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("等级规则", web.getStringExtra("title"));
        assertEquals(server.baseUrl() + "page/level_rules.html", web.getStringExtra("url"));
    }
}
