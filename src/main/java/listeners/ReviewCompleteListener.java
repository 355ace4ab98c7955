package listeners;

import com.google.android.play.core.review.ReviewInfo;

import selrario.mictobluetoothspeaker.activitys.MicToSpeakerActivity;

/**
 * actionType 0 ignores the task and calls getOnBackPressedDispatcher().onBackPressed() on the activity. Other values store reviewInfo
 * only when task.c() is true, and keep the earlier value otherwise.
 */
public final class ReviewCompleteListener implements y4.a_2 {
    public final MicToSpeakerActivity activity;
    public final int actionType;

    public ReviewCompleteListener(MicToSpeakerActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public void a(y4.k_2 task) {
        switch (actionType) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                if (task.c()) {
                    activity.reviewInfo = (ReviewInfo) task.b();
                }
                break;
        }
    }
}
