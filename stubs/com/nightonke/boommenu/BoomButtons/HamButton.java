// Stand-in for the BoomMenu library's ham button (not served here): a row with icon, text and sub text.
package com.nightonke.boommenu.BoomButtons;

import android.app.Dialog;
import android.widget.TextView;

public class HamButton {
    public static class Builder {
        private OnBMClickListener listener;
        private int imageRes, textRes, subTextRes;

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder normalImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder normalTextRes(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subNormalTextRes(int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        /**
         * Unlike BoomMenu, whose menu button builds its own buttons, this stub returns a plain
         * TextView that closes the dialog and then calls the listener.
         */
        public TextView build(Dialog menu, int index) {
            TextView button = new TextView(menu.getContext());
            button.setText(menu.getContext().getString(textRes) + "\n" + menu.getContext().getString(subTextRes));
            button.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
            button.setPadding(16, 16, 16, 16);
            button.setOnClickListener(v -> {
                menu.dismiss();
                listener.onBoomButtonClick(index);
            });
            return button;
        }
    }
}
