/*
 * Splash screen that shows a random quote, an image, and today's date in several calendar forms.
 * After a five-second countdown it opens MainActivity and closes. The label that shows the
 * remaining seconds also acts as a skip button: it cancels the countdown and navigates at once.
 * The timer is also cancelled in onDestroy, so its finish callback cannot start MainActivity after
 * this screen is gone.
 */
package com.meldalia.pssp.activity;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldalia.pssp.R;
import com.meldalia.pssp.base.BaseActivity;
import com.meldalia.pssp.util.IntentUtils;
import com.meldalia.pssp.util.Lunar;
import com.meldalia.pssp.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class AdvertisementActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_xq)
    TextView tvXq;
    @BindView(R.id.tv_fl)
    TextView tvFl;
    @BindView(R.id.tv_nl)
    TextView tvNl;

    /**
     * Five seconds in total with a tick each second. The label shows whole seconds by integer
     * division, so 4987 ms remaining displays as 4.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            IntentUtils.toClass(mContext, MainActivity.class);
            finish();
        }
    };

    @Override
    public void initView() {
        List<Bean> beanList = new ArrayList<>();
        Bean bean = new Bean();
        bean.content = "命由己造，相由心生，世间万物皆是化相，心不动，万物皆不动，心不变，万物皆不变。";
        bean.name = "婆娑世界";
        beanList.add(bean);
        Bean bean1 = new Bean();
        bean1.content = "坐亦禅，行亦禅，一花一世界，一叶一如来，春来花自青，秋至叶飘零，无穷般若心自在，语默动静体自然。";
        bean1.name = "婆娑世界";
        beanList.add(bean1);
        Bean bean2 = new Bean();
        bean2.content = "当你对自己诚实的时候，世界上没有人能够欺骗得了你。";
        bean2.name = "净空法师";
        beanList.add(bean2);
        Bean bean3 = new Bean();
        bean3.content = "佛曰：人生在世如身处荆棘之中，心不动，人不妄动，不动则不伤;如心动则人妄动，伤其身痛其骨，于是体会到世间诸般痛苦!";
        bean3.name = "婆娑世界";
        beanList.add(bean3);


        Random random = new Random();
        // Picks an index from 0 to 3, and the same index chooses both the quote and the image.
        int i = random.nextInt(beanList.size());

        tvContent.setText(beanList.get(i).content);
        tvPersonName.setText("——" + beanList.get(i).name);

        // Odd indices (1 and 3) show y1, and even indices (0 and 2) show y2.
        ivImg.setImageDrawable(i % 2 == 1 ? getResources().getDrawable(R.drawable.y1) : getResources().getDrawable(R.drawable.y2));

        // Day and month are zero-padded to two digits, so day 7 displays as "07".
        tvDay.setText(TimeUtils.getDay() >= 10 ? TimeUtils.getDay() + "" : "0" + TimeUtils.getDay());
        tvYearMonth.setText(TimeUtils.getYear() + "." + (TimeUtils.getMonth() >= 10 ? TimeUtils.getMonth() + "" : "0" + TimeUtils.getMonth()));
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        tvXq.setText(TimeUtils.getWeekDayStr(week));
        // The year shown with this label is the current year plus a fixed offset of 544.
        int fl_year = TimeUtils.getYear() + 544;
        tvFl.setText("佛历" + fl_year + "年");
        // The Lunar object is built from the same Calendar used for the weekday, so both reflect
        // the same moment.
        tvNl.setText("农历" + new Lunar(calendar).toString());
    }

    @Override
    public void initData() {
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @OnClick(R.id.tv_time)
    public void onClick() {
        timer.cancel();
        IntentUtils.toClass(mContext, MainActivity.class);
        finish();
    }

    /**
     * A plain holder for one quote and its attribution. It is declared as an inner class, so each
     * instance keeps a reference to the activity.
     */
    public class Bean {
        public String content;
        public String name;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_advertisement_layout;
    }
}
