/*
 * Holds the editor's pop-up dialogs as static nested classes. Each one is built in its constructor
 * with no title, a transparent window background and its own layout. Each dialog reports the
 * user's pick through a listener field that a setter fills after construction: text, fonts and
 * shapes go to an OnComponentAddedListener, and colors go to an OnComponentChangeListener. The
 * setter has to run before the user interacts, because every callback calls its listener field
 * directly. The text, font and shape dialogs close once they deliver a value, while the color
 * dialogs forward each color change as it happens and close only on the OK button.
 */
package torroria.bookcovermaker.AppDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import torroria.bookcovermaker.Adapters.BackPopAdapter;
import torroria.bookcovermaker.Adapters.FontPop;
import torroria.bookcovermaker.AppInterface.OnComponentAddedListener;
import torroria.bookcovermaker.AppInterface.OnComponentChangeListener;
import torroria.bookcovermaker.Editor;
import torroria.bookcovermaker.R;
import torroria.bookcovermaker.Utility.Constants;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public class Dialogs extends Activity {


    /**
     * Forwards every color change from the picker straight to onBackColorChanged, not just the
     * final choice.
     */
    public static class AddBackColorDialog extends Dialog implements ColorPicker.OnColorChangedListener, View.OnClickListener {

        OnComponentChangeListener onComponentChangeListener;

        public AddBackColorDialog(@NonNull Context context) {
            super(context);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.color_style_lay);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ColorPicker picker = findViewById(R.id.color_picker);
            SVBar svBar = findViewById(R.id.svbar);
            OpacityBar opacityBar = findViewById(R.id.opacitybar);
            // Links the saturation/value and opacity bars to the picker so they adjust its color.
            picker.addSVBar(svBar);
            picker.addOpacityBar(opacityBar);

            picker.getColor();
            // The listener field is still null at this point, so no color event may reach
            // onColorChanged before setOnBackColorChangeListener has run.
            picker.setOnColorChangedListener(this);
            findViewById(R.id.okBtn).setOnClickListener(this);
        }

        public void setOnBackColorChangeListener(OnComponentChangeListener onComp) {
            this.onComponentChangeListener = onComp;
        }

        @Override
        public void onColorChanged(int color) {
            // Requires setOnBackColorChangeListener to have been called first; with a null field
            // this call throws.
            onComponentChangeListener.onBackColorChanged(color);
        }

        @Override
        public void onClick(View v) {
            // OK only closes the dialog, because colors were already delivered as they changed.
            dismiss();
        }
    }


    /**
     * Lets the user choose between two font sets. The list stays empty until one of the two
     * buttons fills it.
     */
    public static class AddFontDialog extends Dialog {
        OnComponentAddedListener onFontAddedListener;
        ListView listView;

        public AddFontDialog(@NonNull Context context) {
            super(context);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.font_pop);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            listView = findViewById(R.id.listView);
            Button button2D = findViewById(R.id.btn_2d_fonts);
            Button button3D = findViewById(R.id.btn_3d_fonts);
            // Each button replaces the list's adapter and its click handler together, so a tapped
            // position always indexes the same array that the adapter shows.
            button2D.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listView.setAdapter(new FontPop(getContext(), Constants.font2dRec, 0));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Loads the typeface from app assets on each tap; tapping position 2,
                            // for example, loads the file named at font2dRec[2].
                            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), Constants.font2dRec[position]);
                            onFontAddedListener.onFontSelected(typeface);
                            dismiss();
                        }
                    });
                }
            });

            button3D.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same flow as the 2D button, but over fonts3dRes, with 1 instead of 0 as
                    // FontPop's last argument.
                    listView.setAdapter(new FontPop(getContext(), Constants.fonts3dRes, 1));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), Constants.fonts3dRes[position]);
                            onFontAddedListener.onFontSelected(typeface);
                            dismiss();
                        }
                    });
                }
            });
        }

        /**
         * Editor must implement OnComponentAddedListener for this assignment to compile.
         */
        public void setOnFontAddedListener(Editor onFont) {
            this.onFontAddedListener = onFont;
        }
    }

    /**
     * Collects one text string, either for a new item or to replace existing text passed in at
     * construction.
     */
    public static class AddTextDialog extends Dialog {


        OnComponentAddedListener onTextAddedListener;
        EditText editText;
        /**
         * True only when the dialog was opened with existing text. It is sent back with the result
         * so the receiver can tell an edit from a new item.
         */
        Boolean editedText = false;

        public AddTextDialog(@NonNull final Context context, String currentText) {
            super(context);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.text_input_layout);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            editText = findViewById(R.id.input);
            // A null currentText leaves the input empty and editedText false.
            if (currentText != null) {
                editedText = true;
                editText.setText(currentText);
            }
            Button button = findViewById(R.id.enterTextBtn);
            Button cancel_button = this.findViewById(R.id.cancelBtn);

            cancel_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String text = editText.getText().toString();
                    // Empty input shows a toast and keeps the dialog open: "" shows the toast,
                    // while "A" is sent on.
                    if (text.length() < 1) {
                        Toast.makeText(context, "Enter Text .....", Toast.LENGTH_SHORT).show();
                    } else if (text.length() >= 1) {
                        // The edited flag comes from construction, not from whether the user
                        // actually changed the text.
                        onTextAddedListener.onTextSelected(text, editedText);
                        dismiss();
                    }
                }
            });
        }

        public void setOnTextAddedListener(Editor onText) {
            this.onTextAddedListener = onText;
        }
    }

    /**
     * Same layout and picker wiring as AddBackColorDialog, but forwards changes to onColorChanged
     * instead of onBackColorChanged.
     */
    public static class AddColorDialog extends Dialog implements ColorPicker.OnColorChangedListener, View.OnClickListener {

        OnComponentChangeListener onComponentChangeListener;

        public AddColorDialog(@NonNull Context context) {
            super(context);

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.color_style_lay);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ColorPicker picker = findViewById(R.id.color_picker);
            SVBar svBar = findViewById(R.id.svbar);
            OpacityBar opacityBar = findViewById(R.id.opacitybar);
            picker.addSVBar(svBar);
            picker.addOpacityBar(opacityBar);

            // The returned color is not stored; only later changes reach the listener.
            picker.getColor();
            picker.setOnColorChangedListener(this);
            findViewById(R.id.okBtn).setOnClickListener(this);

        }

        public void setOnColorChangeListener(OnComponentChangeListener onComp) {
            this.onComponentChangeListener = onComp;
        }

        @Override
        public void onColorChanged(int color) {
            // Needs setOnColorChangeListener to have been called first; with a null field this
            // call throws.
            onComponentChangeListener.onColorChanged(color);
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * Shows one shape set in a grid and hands the tapped entry's int value to onShapesAdded.
     */
    public static class AddShapesDialog extends Dialog {
        OnComponentAddedListener onShapesAddedListener;
        GridView gridView;

        public AddShapesDialog(@NonNull Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_layout);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            gridView = findViewById(R.id.grid);
            // Only row 0 of Constants.SHAPES is shown, and the click handler indexes the same row,
            // so grid positions line up with array entries.
            gridView.setAdapter(new BackPopAdapter(getContext(), Constants.SHAPES[0]));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the int stored at the tapped position, not the position itself:
                    // tapping position 3 sends SHAPES[0][3].
                    onShapesAddedListener.onShapesAdded(Constants.SHAPES[0][position]);
                    dismiss();
                }
            });
        }

        /**
         * Editor must implement OnComponentAddedListener for this assignment to compile.
         */
        public void setOnShapesAddedListener(Editor onShapes) {
            this.onShapesAddedListener = onShapes;
        }
    }
}
