/*
 * Tests for the address list and editor, built on ShopTestBase, whose address(name, n, flag) seeds
 * stored rows. list waits for a row count and lays the rows out; child, withText and wheels search
 * the view trees; pick turns the area picker's NumberPicker wheels; fill types into the editor's
 * text fields. The stored isoffDefault is 0 for the default address and 1 otherwise, as the
 * ticking test shows. The tests cover default-first ordering, reload on resume, delete, ticking
 * and unticking the default, adding with a picked area, editing, and the validation toasts.
 */
package com.meldalia.pssp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.AddAddressActivity;
import com.meldalia.pssp.activity.AddressActivity;
import com.meldalia.pssp.bean.AddressListBean;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressTest extends ShopTestBase {

    private RecyclerView list(AddressActivity a, int rows) throws InterruptedException {
        RecyclerView rlv = a.findViewById(R.id.rlv);
        waitUntil(rows + " addresses", () -> rlv.getAdapter().getItemCount() == rows);
        // idle lets the rows be laid out so that view holders exist for child.
        idle();
        return rlv;
    }

    private static View child(RecyclerView rv, int pos, int id) {
        // Returns null, and so throws on the chained call, when the row is not laid out.
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private static View withText(View v, String text) {
        // A depth-first search for the first TextView whose text equals the given string;
        // contentEquals also matches non-String CharSequences such as spanned text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) found.add((NumberPicker) v);
        // Collects the pickers in depth-first order, which pick relies on to take them as the
        // first, second and third wheel.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
    }

    /** Turns the picker's wheels, first to last, to the names given, as a finger does. */
    private static void pick(View picker, String... names) {
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        for (int i = 0; i < names.length; i++) {
            // indexOf returns -1 when the name is not among the wheel's displayed values.
            int value = Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(names[i]);
            // setValueInternal with true reports the change to the picker's listener, as a
            // finger's turn does; the wheels are set in order, so each is turned after the earlier
            // one's change has been reported.
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        }
    }

    private static void fill(AddAddressActivity a, String name, String phone, String street) {
        ((TextView) a.findViewById(R.id.et_name)).setText(name);
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) a.findViewById(R.id.et_address)).setText(street);
    }

    @Test
    public void addressListShowsTheDefaultFirstAndReloadsOnResume() throws Exception {
        login();
        // The third argument 0 marks the default, so 张三, added second, is listed first and ticked.
        address("李四", 1, 1);
        address("张三", 2, 0);
        ActivityController<AddressActivity> screen = openLoadedTwice(AddressActivity.class, new Intent(app, AddressActivity.class), R.id.rlv);
        RecyclerView rlv = list(screen.get(), 2);
        assertEquals("张三", text(rlv, 0, R.id.tv_name));
        // The list shows the area and street joined as one address.
        assertEquals("黑龙江省哈尔滨市南岗区学府路2号", text(rlv, 0, R.id.tv_address));
        assertTrue(((CheckBox) child(rlv, 0, R.id.cb)).isChecked());
        assertFalse(((CheckBox) child(rlv, 1, R.id.cb)).isChecked());

        address("王五", 3, 1);
        screen.pause().resume();
        list(screen.get(), 3);
    }

    @Test
    public void deleteRemovesTheAddress() throws Exception {
        login();
        address("李四", 1, 1);
        address("张三", 2, 0);
        RecyclerView rlv = list(launch(AddressActivity.class), 2);
        child(rlv, 1, R.id.tv_del).performClick();
        waitUntil("reload", () -> rlv.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().getAddresses().size());
        assertEquals("张三", server.store().getAddresses().get(0).get("name").getAsString());
    }

    @Test
    public void tickingMakesTheOnlyDefaultAndUntickingLeavesNone() throws Exception {
        login();
        address("张三", 1, 0);
        address("李四", 2, 1);
        AddressActivity a = launch(AddressActivity.class);
        RecyclerView rlv = list(a, 2);
        // Ticking 李四 makes it the default (0), moves it to the top and sets 张三 to 1. The store
        // keeps insertion order, so get(1) is 李四.
        child(rlv, 1, R.id.cb).performClick();
        waitUntil("李四 first", () -> text(rlv, 0, R.id.tv_name).equals("李四"));
        assertTrue(((CheckBox) child(rlv, 0, R.id.cb)).isChecked());
        assertFalse(((CheckBox) child(rlv, 1, R.id.cb)).isChecked());
        assertEquals(0, server.store().getAddresses().get(1).get("isoffDefault").getAsInt());
        assertEquals(1, server.store().getAddresses().get(0).get("isoffDefault").getAsInt());

        // Unticking the only default sets it back to 1, leaving no default at all.
        child(rlv, 0, R.id.cb).performClick();
        waitUntil("no default", () -> server.store().getAddresses().get(1).get("isoffDefault").getAsInt() == 1);
        idle();
        assertFalse(((CheckBox) child(rlv, 0, R.id.cb)).isChecked());
    }

    @Test
    public void addWithThePickedAreaSavesTheNewDefault() throws Exception {
        login();
        address("张三", 1, 0);
        click(launch(AddressActivity.class), R.id.tv_add);
        Intent toAdd = started(AddAddressActivity.class);
        // No address_info extra opens the editor in add mode.
        assertNull(toAdd.getSerializableExtra("address_info"));
        AddAddressActivity add = launch(AddAddressActivity.class, toAdd);
        fill(add, "李四", "13900000000", "学府路9号");
        click(add, R.id.tv_area);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        pick(picker, "四川省", "成都市", "武侯区");
        withText(picker, "确定").performClick();
        assertEquals("四川省成都市武侯区", text(add, R.id.tv_area));
        ((Switch) add.findViewById(R.id.s)).setChecked(true);
        click(add, R.id.tv_true);
        waitUntil("saved", add::isFinishing);
        JsonObject saved = server.store().getAddresses().get(1);
        assertEquals("李四", saved.get("name").getAsString());
        assertEquals("13900000000", saved.get("iphone").getAsString());
        assertEquals("四川省成都市武侯区", saved.get("cityname").getAsString());
        assertEquals("学府路9号", saved.get("address").getAsString());
        assertEquals(0, saved.get("isoffDefault").getAsInt());
        assertEquals(1, server.store().getAddresses().get(0).get("isoffDefault").getAsInt());
    }

    @Test
    public void editOpensTheAddressFilledInAndSavesTheChange() throws Exception {
        login();
        address("张三", 1, 0);
        AddressActivity a = launch(AddressActivity.class);
        RecyclerView rlv = list(a, 1);
        tapRow(rlv, 0);
        // Tapping a row also starts the editor, with the row's bean as address_info.
        assertEquals("张三", ((AddressListBean.Data) started(AddAddressActivity.class).getSerializableExtra("address_info")).getName());
        child(rlv, 0, R.id.iv_modity).performClick();
        AddAddressActivity edit = launch(AddAddressActivity.class, started(AddAddressActivity.class));
        assertEquals("13800000000", text(edit, R.id.et_phone));
        assertEquals("黑龙江省哈尔滨市南岗区", text(edit, R.id.tv_area));
        assertEquals("学府路1号", text(edit, R.id.et_address));
        // The switch is on because the edited address is the default, and saving keeps it the
        // default.
        assertTrue(((Switch) edit.findViewById(R.id.s)).isChecked());
        ((TextView) edit.findViewById(R.id.et_name)).setText("张三丰");
        click(edit, R.id.tv_true);
        waitUntil("saved", edit::isFinishing);
        assertEquals(1, server.store().getAddresses().size());
        assertEquals("张三丰", server.store().getAddresses().get(0).get("name").getAsString());
        assertEquals(0, server.store().getAddresses().get(0).get("isoffDefault").getAsInt());
    }

    @Test
    public void eachEmptyOrWrongFieldSaysWhatIsMissingAndSavesNothing() throws Exception {
        login();
        AddAddressActivity add = launch(AddAddressActivity.class);
        // Each case leaves one field wrong, and the fields are checked in this order: name, empty
        // phone, phone length, area. The area stays empty through all four cases.
        String[][] cases = {
                {"", "13900000000", "学府路9号", "请输入收货人姓名"},
                {"李四", "", "学府路9号", "请输入手机号"},
                {"李四", "1390000", "学府路9号", "请输入正确的手机号"},
                {"李四", "13900000000", "学府路9号", "请选择省、市、区"},
        };
        for (String[] c : cases) {
            fill(add, c[0], c[1], c[2]);
            click(add, R.id.tv_true);
            assertEquals(c[3], toast());
        }
        ((TextView) add.findViewById(R.id.tv_area)).setText("黑龙江省哈尔滨市南岗区");
        fill(add, "李四", "13900000000", "");
        click(add, R.id.tv_true);
        assertEquals("请输入街道/小区楼栋", toast());
        idle();
        assertFalse(add.isFinishing());
        // No save request reached the store and the editor stays open.
        assertEquals(0, server.store().getAddresses().size());
    }
}
