/*
 * Writes a 4×4 JPEG to the given file and describes it as a LocalMedia. It then taps the first
 * tile of the screen's grid and answers the picture request that tap started with an OK result
 * holding only that picture.
 */
package com.obrirel.lekang;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Test helper: PictureSelector's part, answering the screen's add tile with one small picture written to file. */
final class Pictures {
    private Pictures() {
    }

    static void pick(Activity screen, RecyclerView grid, File file) throws IOException {
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        media.setWidth(4);
        media.setHeight(4);
        // The grid is measured and laid out at 480×800 by hand, so it has a first child to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("picture selector not opened", picker);
        // Delivers the result to the screen as if the selector had returned, matched to the
        // request by the intent it started.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }
}
