/*
 * Shows a team name and a score with add and remove buttons, and inflates its own layout into
 * itself at construction. The buttons never change the score themselves. Each one reports the
 * current score to the ScoreChangeListener, so the listener has to call setScoreNumber for the
 * field and the text to change. setTeamName and setScoreNumber keep each field and its TextView in
 * step.
 */
package com.xh.hotme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.utils.ClickGuard;

public class ScoreCounterView extends FrameLayout {

    public TextView teamNameView;
    public TextView scoreView;
    public ImageView addButton;
    public ImageView removeButton;
    /**
     * Starts at 0, which the constructor shows in the score text; it changes only through
     * setScoreNumber or the clamp in the remove handler.
     */
    public int scoreNumber;
    public String teamName;
    public ScoreChangeListener callBack;

    public interface ScoreChangeListener {
        void onScoreAdded(int currentScore);

        void onScoreRemoved(int currentScore);
    }

    public ScoreCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Looks up the child views that the setters write to, so it must run before any of them; the
     * constructor does this.
     */
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.score_controll_view, this, true);
        addButton = findViewById(R.id.iv_add_score);
        removeButton = findViewById(R.id.iv_remove_score);
        teamNameView = findViewById(R.id.tv_team_name);
        scoreView = findViewById(R.id.tv_score_number);
        scoreView.setText(String.valueOf(scoreNumber));
        addButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // Passes the score as it was before any change; with no listener set, the click
                // has no effect.
                if (callBack != null) {
                    callBack.onScoreAdded(scoreNumber);
                }
                return true;
            }
        });
        removeButton.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                // At 0 or below, the remove click is swallowed and the listener is not told; a
                // negative score is reset to 0 in the field.
                if (scoreNumber <= 0) {
                    scoreNumber = 0;
                    return true;
                }
                if (callBack != null) {
                    callBack.onScoreRemoved(scoreNumber);
                }
                return true;
            }
        });
    }

    public int getScoreNumber() {
        return scoreNumber;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setCallBack(ScoreChangeListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Updates both the stored score and the displayed number, so the next button click reports
     * this value.
     */
    public void setScoreNumber(int scoreNumber) {
        this.scoreNumber = scoreNumber;
        scoreView.setText(String.valueOf(scoreNumber));
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
        teamNameView.setText(teamName);
    }
}
