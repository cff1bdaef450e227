package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.mine.auth.CarAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import testsupport.LoggedInTest;

/** The verification centre of the mine tab, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest extends LoggedInTest {
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String button(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.go_auth)).getText().toString();
    }

    @Test
    public void aCarVerificationSentIsInReview() throws Exception {
        MyAuthenticationActivity centre = Robolectric.buildActivity(MyAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAuthenticationActivity.class)).setup().get();
        settle();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertEquals("去认证", button(list, 2));
        tap(row(list, 2).findViewById(R.id.ll));
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        CarAuthActivity form = Robolectric.buildActivity(CarAuthActivity.class, started.intent).setup().get();
        settle();
        form.binding.graduatedSchool.setText("宝马X3");
        for (View photo : new View[]{form.binding.certificate1, form.binding.certificate2}) {
            tap(photo);
            File file = File.createTempFile("licence", ".jpg");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            settle();
        }
        tap(form.binding.addButton);
        assertEquals("CAR_AUTH", store.auths.get(0).get("kind"));
        assertEquals("宝马X3", store.auths.get(0).get("carBrand"));
        assertTrue(form.isFinishing());
        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("审核中", button(list, 2));
    }
}
