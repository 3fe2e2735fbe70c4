/*
 * Runs the cover editing screen: a StickerLayout canvas holds image and text stickers over a
 * background that can be a color, a template or a picked photo. Buttons open picker activities
 * with request codes 1 to 3, open dialogs whose choices come back through the listener methods
 * this activity implements, or start image pickers whose results arrive in onActivityResult. The
 * sticker callbacks keep selectedView on the last added or clicked sticker, and the text, font and
 * color edits act on it. Saving copies the canvas through its drawing cache, writes a PNG on a
 * background thread, then opens ShowSaved. The canvas stays locked from that copy until the write
 * ends.
 */
package torroria.bookcovermaker;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import torroria.bookcovermaker.AdsLib.AdsHelper;
import torroria.bookcovermaker.AppDialogs.Dialogs;
import torroria.bookcovermaker.AppInterface.OnComponentAddedListener;
import torroria.bookcovermaker.AppInterface.OnComponentChangeListener;
import torroria.bookcovermaker.Utility.AppPermissions;
import torroria.bookcovermaker.Utility.Constants;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.soundcloud.android.crop.Crop;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerLayout;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Editor extends AppCompatActivity implements OnComponentChangeListener,
        OnComponentAddedListener, StickerView.OnStickerOperationListener
{

    /**
     * The canvas for all stickers and the background; its sticker events come back to this
     * activity, which keeps selectedView up to date from them.
     */
    StickerLayout stickerLayout;
    /**
     * Last sticker added or clicked, until it is deleted. Text, font and color edits apply only
     * when it is a TextSticker.
     */
    Sticker selectedView;
    /**
     * Anchor view for the Snackbar hint shown after a new text sticker is added.
     */
    RelativeLayout parentLayout;
    AppPermissions appPermissions;
    /**
     * Panel with the two gallery choices; galleryFunc shows it, and galleryCloseFunc and both pick
     * actions hide it again.
     */
    LinearLayout galleryDialog;

    /**
     * Loads an interstitial in onCreate; save_btn shows it.
     */
    AdsHelper adsHelper;

    /**
     * Preference file "pref", which holds only the "show" flag here.
     */
    SharedPreferences mPreferences;
    /**
     * False once the user has tapped the instruction overlay, in this run or an earlier one.
     */
    boolean show = true;

    /**
     * Instruction overlay; hidden at start when the flag is false, and by instFunc when tapped.
     */
    LinearLayout instLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_editor);

        // "show" defaults to true, so the overlay appears until the user taps it once.
        mPreferences = getSharedPreferences("pref",MODE_PRIVATE);
        show = mPreferences.getBoolean("show",true);

        instLayout = findViewById(R.id.inst_lay);

        if (!show)
            instLayout.setVisibility(View.GONE);


        parentLayout = findViewById(R.id.parent_layout);
        galleryDialog = findViewById(R.id.gallery_dialog);

        // Starts the Mobile Ads SDK with the app id string before AdsHelper loads its
        // interstitial.
        MobileAds.initialize(this,getString(R.string.app_id));

        //Request For Permissions
        appPermissions = new AppPermissions(Editor.this);
        appPermissions.checkForReadPermission();
        appPermissions.checkForWritePermission();


        stickerLayout = findViewById(R.id.drawing_space);
        // Add, click, delete and double-tap events now reach the callbacks below.
        stickerLayout.setOnStickerOperationListener(Editor.this);

        adsHelper = new AdsHelper(this);
        adsHelper.loadInterstitialAd();

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Touch editing is locked while the activity is paused; onResume unlocks it.
        stickerLayout.setLocked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        stickerLayout.setLocked(false);
    }

    public void instFunc(View view)
    {
        // Hides the tapped overlay and stores show=false with a blocking commit, so the next
        // onCreate hides it at once.
        view.setVisibility(View.GONE);
        mPreferences.edit().putBoolean("show",false).commit();
    }

    public void logos(View view)
    {
        Intent intent = new Intent(this,LogoCatActivity.class);
        // Request code 1: the result is read in onActivityResult as a category and index into
        // Constants.LOGOCAT.
        startActivityForResult(intent,1);
    }

    public void itemsBtn(View view)
    {
        Intent intent = new Intent(this,ItemCatActivity.class);
        // Request code 2: the result indexes Constants.ITEMSCAT.
        startActivityForResult(intent,2);

    }

    public void templateBtn(View view)
    {
        Intent intent = new Intent(this,Templates.class);
        // Request code 3: the result picks a background from Constants.TEMPS.
        startActivityForResult(intent,3);
    }

    public void shapeBtn(View view)
    {
        // The chosen drawable comes back through onShapesAdded and is added as an image sticker.
        Dialogs.AddShapesDialog shapesDialog = new Dialogs.AddShapesDialog(this);
        shapesDialog.setOnShapesAddedListener(Editor.this);
        shapesDialog.show();
    }

    public void addText(View view)
    {
        // A null text means a new sticker; the double-tap path passes the sticker's current text
        // instead, and both end in onTextSelected.
        Dialogs.AddTextDialog dialog = new Dialogs.AddTextDialog(this,null);
        dialog.setOnTextAddedListener(Editor.this);
        dialog.show();
    }

    public void galleryFunc(View view)
    {
        galleryDialog.setVisibility(View.VISIBLE);
        Animation animation =AnimationUtils.loadAnimation(this,R.anim.fade_animation);
        galleryDialog.setAnimation(animation);
    }

    public void galleryCloseFunc(View view)
    {
        galleryDialog.setVisibility(View.INVISIBLE);
    }

    public void pickBackFromGallery(View view)
    {
        galleryDialog.setVisibility(View.INVISIBLE);
        // The CropImage result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE and becomes the
        // canvas background, not a sticker.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(Editor.this);
    }

    public void pickPhoto(View view)
    {
        galleryDialog.setVisibility(View.INVISIBLE);
        // Starts a chain: pick (REQUEST_PICK), then beginCrop's square crop (REQUEST_CROP), then
        // handleCrop adds the image as a sticker.
        Crop.pickImage(this);
    }

    public void text_color(View view)
    {
        Dialogs.AddColorDialog dialog = new Dialogs.AddColorDialog(this);
        // The color comes back through onColorChanged and applies only to a selected text sticker.
        dialog.setOnColorChangeListener(Editor.this);
        dialog.show();
    }

    public void back_color(View view)
    {
        Dialogs.AddBackColorDialog dialog = new Dialogs.AddBackColorDialog(this);
        // The color comes back through onBackColorChanged and fills the whole canvas.
        dialog.setOnBackColorChangeListener(Editor.this);
        dialog.show();
    }

    public void font_btn(View view)
    {
        Dialogs.AddFontDialog dialog = new Dialogs.AddFontDialog(this);
        // The typeface comes back through onFontSelected and applies only to a selected text
        // sticker.
        dialog.setOnFontAddedListener(Editor.this);
        dialog.show();
    }

    public void save_btn(View view)
    {
        // Locking first keeps touches from changing the canvas while it is copied and saved; the
        // lock and the cache enabled below are both undone in onPostExecute, after the PNG is
        // written, not here.
        stickerLayout.setLocked(true);

        stickerLayout.setDrawingCacheEnabled(true);
        stickerLayout.buildDrawingCache();

        // The bitmap of the canvas as it is drawn, stickers and background included.
        Bitmap b = stickerLayout.getDrawingCache();

        try {
            // Returns as soon as the save task is started, so the ad below appears while the write
            // is still running.
            saveImageInSdCard(b);
            adsHelper.showInterstitialAd();
        } catch (IOException e)
        {
            // saveImageInSdCard declares IOException, but write errors are caught inside the task
            // and reported as a null File.
            e.printStackTrace();
        }
    }




    /**
     * Writes the bitmap as a PNG on a background thread, then opens ShowSaved with the file's URI
     * once it is written.
     */
    private void saveImageInSdCard(Bitmap cover) throws IOException
    {
        // A new task object is made on each save because an AsyncTask instance can be executed
        // only once.
        class Save extends AsyncTask<Void,Void,File>
        {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                // Built and shown on the UI thread before the background work; onPostExecute
                // dismisses it.
                dialog = new ProgressDialog(Editor.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setMessage("Saving In Progress");
                dialog.show();
            }

            @Override
            protected File doInBackground(Void... voids) {
                // Library and MyPagerAdapter list this same folder, so its name must stay the same
                // in all three.
                File folder= new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        +File.separator +"PAGECRAFT BCM SAVED");

                if(!folder.exists())
                {
                    // The result of mkdirs is not checked; if the folder still does not exist,
                    // opening the stream throws FileNotFoundException and the task returns null.
                    folder.mkdirs();
                }

                //make a new file name
                // A millisecond timestamp gives each save its own file name.
                String filename = System.currentTimeMillis() +".png";
                //create the new file inside the folder
                File file = new File(folder,filename);

                // try-with-resources closes the stream on both the success and the failure paths.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    cover.compress(Bitmap.CompressFormat.PNG,100,outputStream);
                    outputStream.flush();

                } catch (FileNotFoundException e) {
                    Log.e("ERROR: "," FIle Not Found");
                    // A null File tells onPostExecute the save failed, so it shows the failure
                    // toast and does not open ShowSaved.
                    return null;
                } catch (IOException e) {
                    Log.e("ERROR: ","FIle UNKNOWN ERRROR");
                    e.printStackTrace();
                    return null;
                }

                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                dialog.dismiss();
                Toast.makeText(Editor.this,file != null ? "Picture Saved Successfully" : "Picture Not Saved",
                        Toast.LENGTH_SHORT).show();

                // Runs for success and failure alike, so a failed save still leaves the canvas
                // editable.
                stickerLayout.setDrawingCacheEnabled(false);
                stickerLayout.setLocked(false);
                if (file == null)
                    return;

                Intent shareIntent = new Intent(getApplicationContext(),
                        ShowSaved.class);


                // The file travels as a URI string under "SAVED_FILE".
                shareIntent.putExtra("SAVED_FILE",Uri.fromFile(file).toString());

                startActivity(shareIntent);
            }
        }


        new Save().execute();



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        //when image pick from gallery action is done
        if (requestCode == Crop.REQUEST_PICK || requestCode == Crop.REQUEST_CROP) {

            // A cancelled pick does nothing; every crop result goes to handleCrop, which acts only
            // on OK or on Crop's error code.
            if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK){

                beginCrop(data.getData());

            } else if (requestCode == Crop.REQUEST_CROP) {

                handleCrop(resultCode, data);
            }
        }

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            // Read before the result code is checked; it is used in both the OK and the error
            // branch.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // The cropped file is turned into a Drawable and set as the background of
                // drawing_space, the same view as stickerLayout.
                findViewById(R.id.drawing_space).setBackground(Drawable.createFromPath(resultUri.getPath()));

            }
            else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                Exception error = result.getError();
                Toast.makeText(Editor.this,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

        // Both extras arrive as decimal strings built by the picker's onDataPass; for example
        // "Cat" "2" and "Value" "5" add the image at LOGOCAT[2][5].
        if (requestCode==1 && resultCode==RESULT_OK){
            String cat = data.getStringExtra("Cat");
            String value = data.getStringExtra("Value");

            int valueIndex = Integer.parseInt(value);
            int catIndex = Integer.parseInt(cat);
            stickerLayout.addImageSticker(Constants.LOGOCAT[catIndex][valueIndex]);

        }

        if (requestCode==2 && resultCode==RESULT_OK){
            String cat = data.getStringExtra("Cat");
            String value = data.getStringExtra("Value");

            int valueIndex = Integer.parseInt(value);
            int catIndex = Integer.parseInt(cat);
            stickerLayout.addImageSticker(Constants.ITEMSCAT[catIndex][valueIndex]);

        }

        if (requestCode==3 && resultCode==RESULT_OK){
            String cat = data.getStringExtra("Cat");
            String value = data.getStringExtra("Value");

            int valueIndex = Integer.parseInt(value);
            int catIndex = Integer.parseInt(cat);
            // The pair (0,0) passes 0 to setBackgroundResource, which removes the background; any
            // other pair loads TEMPS[cat][value].
            if (catIndex==0 && valueIndex==0)
                stickerLayout.setBackgroundResource(valueIndex);
            else
                stickerLayout.setBackgroundResource(Constants.TEMPS[catIndex][valueIndex]);

        }
    }

    private void beginCrop(Uri source) {
        // One fixed file in the cache folder, which each crop overwrites.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare fixes the crop at a 1:1 ratio; the result comes back as REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(Editor.this);
    }

    private void handleCrop(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {

            Uri resultURI = Crop.getOutput(result);
            // The cropped file is decoded into a bitmap sticker only on Jelly Bean or newer; below
            // that nothing is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Bitmap bitmap = BitmapFactory.decodeFile(resultURI.getPath());
                stickerLayout.addImageSticker(bitmap);
            }

        } else if (resultCode == Crop.RESULT_ERROR) {
            // Shows the message of the error that Crop put in the result Intent.
            Toast.makeText(Editor.this,Crop.getError(result).getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStickerAdded(@NonNull Sticker sticker) {

        // A new sticker becomes the target of later text, font and color edits.
        selectedView = sticker;
    }

    @Override
    public void onStickerClicked(@NonNull Sticker sticker) {

        selectedView = sticker;
    }

    @Override
    public void onStickerDeleted(@NonNull Sticker sticker) {
        // Cleared only when the deleted sticker is the selected one, so deleting another sticker
        // keeps the current selection.
        if (selectedView == sticker)
            selectedView = null;
    }

    @Override
    public void onStickerDragFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerDoubleTapped(@NonNull Sticker sticker) {
        // Only a text sticker opens the edit dialog, prefilled with the tapped sticker's current
        // text; its answer comes back to onTextSelected with isEditing set.
        if (selectedView!=null)
        {

            if (selectedView instanceof TextSticker)
            {
                String text = ((TextSticker)sticker).getText();
                Dialogs.AddTextDialog dialog = new Dialogs.AddTextDialog(this,text);
                dialog.setOnTextAddedListener(Editor.this);
                dialog.show();
            }

        }
    }

    @Override
    public void onStickerZoomFinished(@NonNull Sticker sticker) {

    }

    @Override
    public void onStickerFlipped(@NonNull Sticker sticker) {

    }

    @Override
    public void onTextSelected(String text,Boolean isEditing) {
        // An edit replaces the selected text sticker's text in place and is dropped if the
        // selection is not text; otherwise a new text sticker is added and a hint shown.
        if(isEditing)
        {
            if (selectedView instanceof TextSticker)
                ((TextSticker) selectedView).replaceTextSticker(selectedView,stickerLayout,text);
        }

        else {
            stickerLayout.addTextSticker(text);
            Snackbar.make(parentLayout,"Double Tap To Edit Text !",Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFontSelected(Typeface selectedFont)
    {
        // The typeface is set on the selected text sticker and replace() puts the changed sticker
        // back on the canvas; with no text selected only a toast appears.
        if (selectedView!=null && selectedView instanceof TextSticker)
        {
            TextSticker textSticker = (TextSticker) selectedView;

            textSticker.setTypeface(selectedFont);
            stickerLayout.replace(selectedView);
        }
        else
            Toast.makeText(this,"Select Text First !",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShapesAdded(int shapeResource) {

        // shapeResource is a drawable resource id chosen in the shapes dialog.
        stickerLayout.addImageSticker(shapeResource);
    }


    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    private File getTempFile() {

        // A fixed "temp.jpeg" at the root of external storage; createNewFile leaves an existing
        // file as it is.
        File file = new File(Environment.getExternalStorageDirectory(), "temp.jpeg");
        try {
            // An IOException is ignored, so the File is returned whether or not it was created.
            file.createNewFile();
        } catch (IOException e) {

        }

        return file;
    }

    @Override
    public void onColorChanged(int selectedColor) {

        // instanceof is false for null, so with nothing selected this also falls through to the
        // toast.
        if (selectedView instanceof TextSticker)
        {
            TextSticker textSticker = (TextSticker) selectedView;

            textSticker.setTextColor(selectedColor);
            stickerLayout.replace(selectedView);
        }
        else
            Toast.makeText(this,"Select Text First !",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackColorChanged(int backColor) {
        // Replaces whatever background was set before, including a template or a picked photo.
        stickerLayout.setBackgroundColor(backColor);
    }

    @Override
    public void onBackPressed()
    {
        // Back asks first; "Yes" finishes the activity, which drops the unsaved canvas, and "No"
        // only closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Exit");
        dialog.setMessage("Unsaved Data Will Be Lost");
        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog.show();
    }
}
