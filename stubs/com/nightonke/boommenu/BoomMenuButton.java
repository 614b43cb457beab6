// Stand-in for the BoomMenu library's menu button (not served here): boom() shows the added ham
// buttons over the screen; a tap on one closes the menu and calls its listener with its index.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.HamButton;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends TextView {
    private final List<HamButton.Builder> builders = new ArrayList<>();

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Always HAM_5 here; the real button returns the place set on it.
     */
    public ButtonPlaceEnum getButtonPlaceEnum() {
        return ButtonPlaceEnum.HAM_5;
    }

    public void addBuilder(HamButton.Builder builder) {
        builders.add(builder);
    }

    public void boom() {
        Dialog menu = new Dialog(getContext());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < builders.size(); i++) {
            buttons.addView(builders.get(i).build(menu, i));
        }
        menu.setContentView(buttons);
        menu.show();
    }
}
