/*
 * Turns a score panel into a tagging grid for host and guest match events while a recording runs.
 * Fixed category cells either report an event right away or open a second grid of 16 cells per
 * team, filled with sub-events. Each chosen event goes to the EventCallback as a team flag plus a
 * PickerNode. Up to three user-named custom dots are kept in dotRecords, saved through
 * ScoreCenterUtil, and shown in numbered custom cells that send their tagged node.
 * syncTimeListener gates every click and also supplies the stats that the edit dialog shows.
 */
package com.xh.hotme.record.score;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xh.hotme.R;
import com.xh.hotme.bean.GameStatusListBean;
import com.xh.hotme.databinding.ScoreCenterLayoutSecondBinding;
import com.xh.hotme.databinding.ScoreCenterScoreViewBinding;
import com.xh.hotme.record.bean.PickerNode;
import com.xh.hotme.utils.AppTrace;
import com.xh.hotme.utils.ClickGuard;
import com.xh.hotme.utils.DialogUtil;
import com.xh.hotme.utils.GsonUtil;
import com.xh.hotme.utils.ScoreCenterUtil;

import java.util.ArrayList;
import java.util.List;

import scoreevents.EventCallback;
import scoreevents.SyncTimeListener;

/**
 * Every cell click handler returns early when syncTimeListener is set but not recording; with no
 * listener set, cell clicks still go through.
 */
public class HmDotView extends FrameLayout {

    public Handler          handler;
    /**
     * A fresh dialog is built on each showStateDialog call; reloadState updates it only while it
     * is showing.
     */
    public ScoreEditDialog  detailDialog;
    /**
     * Rebuilt on each add-dot click, so its listener always refers to the current dialog.
     */
    public GameTagDialog inputDialog;
    /**
     * Shown instead of the tag dialog once three custom dots exist.
     */
    public CustomDotEditDialog confirmDialog;

    /**
     * Receives (team, node) for each tagged event; while it is null, clicks only change the panel.
     */
    public EventCallback    eventCallback;
    public ScoreCenterScoreViewBinding scoreBinding;

    public View.OnClickListener        hostCellListener;
    public View.OnClickListener        guestCellListener;

    public View.OnClickListener        hostSecondListener;
    public View.OnClickListener        guestSecondListener;

    public String           markName, markTitle;
    public String           hostTeamName, guestTeamName;
    public String           hostTeamLabel, guestTeamLabel;

    /**
     * Passed to the edit dialog together with competitionId in setPointId.
     */
    public int              dotScene;
    public String           competitionId, videoId, videoName;
    /**
     * Stays null until setStateTypeList runs, so an earlier showStateDialog passes null to
     * setPointIds.
     */
    public List<Integer>    stateTypes;

    /**
     * Also reached through getRecordTime and getStateList, which fall back to 0 and an empty list
     * when it is null.
     */
    public SyncTimeListener syncTimeListener;
    /**
     * Bound to the same root view as scoreBinding, in initClickListeners, so both bindings see one
     * view tree.
     */
    public ScoreCenterLayoutSecondBinding secondBinding;

    /**
     * In-memory copy of the saved custom dots; entry i is shown in custom cells numbered i + 1 and
     * is the tag of both.
     */
    public List<PickerNode>     dotRecords = new ArrayList<>();

    /**
     * Filled in initClickListeners with 16 cells per team, so list index i is the cell whose
     * resource name ends in i.
     */
    public List<TextView> hostCells = new ArrayList<>();
    public List<TextView> guestCells = new ArrayList<>();


    public HmDotView(Context context,  AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs here, so the view is inflated and fully wired as soon as construction returns.
     */
    public HmDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the panel into this view, wires the category and second-grid cells, restores saved
     * custom dots, then sets up the add-dot and edit buttons.
     */
    public final void initView() {
        handler = new Handler();
        scoreBinding = ScoreCenterScoreViewBinding.inflate(LayoutInflater.from(getContext()),this,true);

        hostTeamLabel  = getContext().getString(R.string.home_team);
        guestTeamLabel = getContext().getString(R.string.guest_team);

        // Must come before loadCustomCells, which hands hostCellListener and guestCellListener to
        // the custom cells; in the other order those cells would get null listeners.
        initClickListeners();
        loadCustomCells();
        scoreBinding.ivDot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a dot is refused while a listener is present but not recording; the edit
                // button below uses the opposite test.
                if (syncTimeListener != null && !syncTimeListener.isRecording() ) {
                    return;
                }
                // at most three custom dots; when full, let the user edit them instead
                if (dotRecords.size() >= 3) {
                    confirmDialog = new CustomDotEditDialog(getContext());
                    confirmDialog.setListener(new CustomDotEditDialog.CustomDotEditListener() {
                        @Override
                        public void onConfirm() {
                            // All three slots are emptied first, then rebuilt from storage, so a
                            // dot removed in the edit dialog leaves no stale cell behind.
                            clearCustomCells();
                            loadCustomCells();
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show();
                } else {
                    // Any tag dialog still showing is dismissed, and a fresh one always replaces
                    // it, so at most one is open.
                    if (inputDialog == null) {
                        inputDialog = new GameTagDialog(getContext());
                    }
                    if (inputDialog != null && inputDialog.isShowing()) {
                        inputDialog.dismiss();
                    }
                    inputDialog = null;
                    inputDialog = new GameTagDialog(getContext());
                    inputDialog.setListener(new GameTagDialog.GameTagDialogListener() {
                        @Override
                        public void onConfirm(String tag) {
                            TextView ivHostCustom = null, ivGuestCustom= null;
                            int size = dotRecords.size();
                            if (size >= 3) {
                                // only three custom cells exist
                                inputDialog.dismiss();
                                return;
                            }

                            // The new dot fills the next free slot by count: with two saved dots,
                            // size is 2, so cell_host_custom3 and cell_guest_custom3 are used.
                            int hostId = getResources().getIdentifier(String.format("cell_host_custom%d",size + 1), "id", getContext().getPackageName());
                            ivHostCustom = scoreBinding.getRoot().findViewById(hostId);
                            int guestId = getResources().getIdentifier(String.format("cell_guest_custom%d",size + 1), "id", getContext().getPackageName());
                            ivGuestCustom = scoreBinding.getRoot().findViewById(guestId);

                            ivHostCustom.setText(tag);
                            ivHostCustom.setVisibility(View.VISIBLE);
                            ivHostCustom.setOnClickListener(hostCellListener);

                            ivGuestCustom.setText(tag);
                            ivGuestCustom.setVisibility(View.VISIBLE);
                            ivGuestCustom.setOnClickListener(guestCellListener);
                            // The node id is the lowest of 100, 101, 102 that no saved dot holds,
                            // so an id freed by a delete is reused but never doubled.
                            int nodeId = 100;
                            // Example: saved ids 102 and 100. Id 100 is found at index 1, nodeId
                            // becomes 101, and the scan restarts; 101 is absent, so the new dot
                            // gets 101.
                            for (int i = 0; i < dotRecords.size(); i++) {
                                if (dotRecords.get(i).getNodeId() == nodeId) {
                                    nodeId++;
                                    // Setting i to -1 restarts the scan from the first entry after
                                    // the loop increment, because an id checked earlier may equal
                                    // the new candidate.
                                    i = -1;
                                }
                            }
                            PickerNode node = new PickerNode(nodeId, tag);
                            dotRecords.add(node);
                            ivHostCustom.setTag(node);
                            ivGuestCustom.setTag(node);
                            // The whole list is saved on each add, so storage always matches
                            // dotRecords, order included.
                            ScoreCenterUtil.saveCustomDotRecord(dotRecords);

                            inputDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            inputDialog.dismiss();
                        }
                    });
                    inputDialog.show();
                }
            }
        });
        // Opens the stats dialog only when a listener exists and reports recording; with no
        // listener the button does nothing.
        scoreBinding.ivEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncTimeListener != null && syncTimeListener.isRecording()) {
                    showStateDialog();
                }
            }
        });
    }
    /**
     * Restores the saved custom dots into the custom cells. The slot for each dot comes from its
     * list position, not its node id.
     */
    public final void loadCustomCells() {
        String customRecordName = ScoreCenterUtil.loadCustomDotRecord();
        if (!TextUtils.isEmpty(customRecordName)) {
            // A non-empty stored record replaces dotRecords outright; an empty or missing one
            // leaves the current list untouched.
            dotRecords = GsonUtil.fromJsonToList(customRecordName, PickerNode.class);
            TextView ivHostCustom = null, ivGuestCustom= null;
            // custom cells are looked up by resource name, numbered from 1
            for (int i = 0; i < dotRecords.size(); i++) {
                int hostId = getResources().getIdentifier(String.format("cell_host_custom%d", i + 1), "id", getContext().getPackageName());
                ivHostCustom = scoreBinding.getRoot().findViewById(hostId);

                int guestId = getResources().getIdentifier(String.format("cell_guest_custom%d", i + 1), "id", getContext().getPackageName());
                ivGuestCustom = scoreBinding.getRoot().findViewById(guestId);

                String value = dotRecords.get(i).getNodeName();

                // The tag carries the node, which the custom branch of the cell listeners reads
                // back on a click.
                ivHostCustom.setTag(dotRecords.get(i));
                ivHostCustom.setText(value);
                ivHostCustom.setVisibility(View.VISIBLE);
                ivHostCustom.setOnClickListener(hostCellListener);

                ivGuestCustom.setTag(dotRecords.get(i));
                ivGuestCustom.setText(value);
                ivGuestCustom.setVisibility(View.VISIBLE);
                ivGuestCustom.setOnClickListener(guestCellListener);
            }
        }
    }

    // team argument of the callback: 1 = host, 0 = guest
    public final void initClickListeners() {
        hostCellListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncTimeListener != null && !syncTimeListener.isRecording()) {
                    return;
                }
                // Safe cast only because this listener is attached just to TextView cells in this
                // class.
                TextView cellView = (TextView) v;
                        // Each category cell first resets the second grid, then fills that team's
                        // cells; reversing the two calls would blank the cells just filled.
                        if (v.getId() == R.id.cell_host_goal) {
                    showSecondLayout();
                    fillGoalCells(true);
                } else if (v.getId() == R.id.cell_host_shoot) {
                    showSecondLayout();
                    fillShootCells(true);
                } else if (v.getId() == R.id.cell_host_foul) {
                    showSecondLayout();
                    fillFoulCells(true);
                } else if (v.getId() == R.id.cell_host_pass) {
                    showSecondLayout();
                    fillPassCells(true);
                } else if (v.getId() == R.id.cell_host_attack) {
                    showSecondLayout();
                    fillAttackCells(true);
                } else if (v.getId() == R.id.cell_host_defense) {
                    showSecondLayout();
                    fillDefenseCells(true);

                } else if (v.getId() == R.id.cell_host_corner) {
                    AppTrace.d("HmScoreView", "click host corner");
                    // Corner, change and ball-control cells skip the second grid and report at
                    // once with fixed ids 5, 17 and 18, named by the cell's current text.
                    PickerNode node = new PickerNode(5, cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(1, node);
                    }
                } else if (v.getId() == R.id.cell_host_change) {
                    AppTrace.d("HmScoreView", "click host exchage");
                    PickerNode node = new PickerNode(17,cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(1, node);
                    }
                } else if (v.getId() == R.id.cell_host_ball_control) {
                    AppTrace.d("HmScoreView", "click host control");
                    PickerNode node = new PickerNode(18,cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(1, node);
                    }
                } else {
                    AppTrace.d("HmScoreView", "click host custom：" + cellView.getText().toString());
                    // Any other cell is a custom one, whose node was set as its tag by
                    // loadCustomCells or the add-dot dialog.
                    PickerNode node = (PickerNode) cellView.getTag();
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(1, node);
                    }
                }
            }
        };

        // Mirrors the host listener over the guest cell ids and reports team 0 instead of 1.
        guestCellListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncTimeListener != null && !syncTimeListener.isRecording()) {
                    return;
                }
                TextView cellView = (TextView) v;
                if (v.getId() == R.id.cell_guest_goal) {
                    showSecondLayout();
                    fillGoalCells(false);
                } else if (v.getId() == R.id.cell_guest_shoot) {
                    showSecondLayout();
                    fillShootCells(false);
                } else if (v.getId() == R.id.cell_guest_foul) {
                    showSecondLayout();
                    fillFoulCells(false);
                } else if (v.getId() == R.id.cell_guest_pass) {
                    showSecondLayout();
                    fillPassCells(false);
                } else if (v.getId() == R.id.cell_guest_attack) {
                    showSecondLayout();
                    fillAttackCells(false);
                } else if (v.getId() == R.id.cell_guest_defense) {
                    showSecondLayout();
                    fillDefenseCells(false);

                } else if (v.getId() == R.id.cell_guest_corner) {
                    AppTrace.d("HmScoreView", "click guest corner");
                    PickerNode node = new PickerNode(5, cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(0, node);
                    }

                } else if (v.getId() == R.id.cell_guest_change) {
                    AppTrace.d("HmScoreView", "click guest exchange");
                    PickerNode node = new PickerNode(17,cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(0, node);
                    }
                } else if (v.getId() == R.id.cell_guest_ball_control) {
                    AppTrace.d("HmScoreView", "click guest control");
                    PickerNode node = new PickerNode(18,cellView.getText().toString());
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(0, node);
                    }
                } else {
                    AppTrace.d("HmScoreView", "click guest custom：" + cellView.getText().toString());
                    PickerNode node = (PickerNode) cellView.getTag();
                    if (eventCallback != null) {
                        eventCallback.onDotEvent(0, node);
                    }
                }
            }
        };

        // The same listener serves all nine host category cells; it tells them apart by view id.
        scoreBinding.cellHostGoal.setOnClickListener(hostCellListener);
        scoreBinding.cellHostShoot.setOnClickListener(hostCellListener);
        scoreBinding.cellHostChange.setOnClickListener(hostCellListener);
        scoreBinding.cellHostBallControl.setOnClickListener(hostCellListener);
        scoreBinding.cellHostCorner.setOnClickListener(hostCellListener);
        scoreBinding.cellHostPass.setOnClickListener(hostCellListener);
        scoreBinding.cellHostAttack.setOnClickListener(hostCellListener);
        scoreBinding.cellHostDefense.setOnClickListener(hostCellListener);
        scoreBinding.cellHostFoul.setOnClickListener(hostCellListener);

        scoreBinding.cellGuestGoal.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestShoot.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestChange.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestBallControl.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestCorner.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestPass.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestAttack.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestDefense.setOnClickListener(guestCellListener);
        scoreBinding.cellGuestFoul.setOnClickListener(guestCellListener);


        // Must run before the 16-cell lookup below, which searches secondBinding's root.
        secondBinding = ScoreCenterLayoutSecondBinding.bind(scoreBinding.getRoot());

        hostSecondListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncTimeListener != null && !syncTimeListener.isRecording()) {
                    return;
                }
                // The tag is the node set by fillCell for whichever category was opened last.
                PickerNode node = (PickerNode) v.getTag();
                AppTrace.d("HmScoreView", "click host type=" + node.getNodeName());
                // The grid is hidden before the callback runs, so each pick closes it even when no
                // callback is set.
                secondBinding.layoutSecond.setVisibility(GONE);
                if (eventCallback != null) {
                    eventCallback.onDotEvent(1, node);
                }
            }
        };

        guestSecondListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (syncTimeListener != null && !syncTimeListener.isRecording()) {
                    return;
                }
                PickerNode node = (PickerNode) v.getTag();

                AppTrace.d("HmScoreView", "click guest type=" + node.getNodeName());
                secondBinding.layoutSecond.setVisibility(GONE);
                if (eventCallback != null) {
                    eventCallback.onDotEvent(0, node);
                }
            }
        };

        Resources resources = getContext().getResources();
        // Cells are found by resource name with the suffix 0 to 15, so second_cell_guest_3 becomes
        // guestCells index 3; the fill methods depend on this index order.
        for (int i = 0; i < 16; i++) {
            int hostId = resources.getIdentifier(String.format("second_cell_host_%d", i), "id", getContext().getPackageName());
            TextView ivHostCell = secondBinding.getRoot().findViewById(hostId);
            ivHostCell.setOnClickListener(hostSecondListener);
            hostCells.add(ivHostCell);

            int guestId = resources.getIdentifier(String.format("second_cell_guest_%d", i), "id", getContext().getPackageName());
            TextView ivGuestCell = secondBinding.getRoot().findViewById(guestId);
            ivGuestCell.setOnClickListener(guestSecondListener);
            guestCells.add(ivGuestCell);
        }

        // A tap on the background behind the grid closes it without reporting any event.
        secondBinding.viewSecondBg.setOnClickListener(new ClickGuard.GuardedOnClickListener() {
            @Override
            public boolean onClicked() {
                secondBinding.layoutSecond.setVisibility(GONE);
                return true;
            }
        });
    }

    /**
     * Wraps the static dismiss so it can be posted as a task.
     */
    public final Runnable dismissRunnable = () -> dismissGlobalDialog();

    /**
     * Delegates to DialogUtil's shared dismiss; it touches no state of this view.
     */
    public static void dismissGlobalDialog() {
        DialogUtil.dismissDialog();
    }

    /**
     * Makes the cell visible and stores the node as its tag; the second-grid listeners read that
     * tag on a click.
     */
    public final void fillCell(TextView cell, PickerNode node) {
        cell.setVisibility(VISIBLE);
        cell.setText(node.getNodeName());
        cell.setTag(node);
    }

    // shows the category label in the grid; it is not clickable
    public final void fillDisabledCell(TextView cell, String name) {
        cell.setVisibility(VISIBLE);
        cell.setText(name);
        // The cell stays disabled until the next showSecondLayout enables it again, so a later
        // category can reuse this position as a choice.
        cell.setEnabled(false);
    }


    /**
     * Fills only some of the 16 cells; the others keep the hidden, empty state from
     * showSecondLayout. Both team branches place the same node ids, at different positions.
     */
    public final void fillGoalCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(0),new PickerNode(8, "乌龙"));
            fillDisabledCell(hostCells.get(4),"进球");
            fillCell(hostCells.get(5),new PickerNode( 0,"进球"));
            fillCell(hostCells.get(8),new PickerNode(10,"点球"));
            fillCell(hostCells.get(9),new PickerNode(11,"点球射失"));
            fillCell(hostCells.get(12),new PickerNode(4,"任意球"));
            fillCell(hostCells.get(13),new PickerNode(9,"头球"));
        } else {

            fillCell(guestCells.get(3),new PickerNode(8,"乌龙"));
            fillCell(guestCells.get(6),new PickerNode( 0,"进球"));
            fillDisabledCell(guestCells.get(7),"进球");
            fillCell(guestCells.get(10),new PickerNode(10,"点球"));
            fillCell(guestCells.get(11),new PickerNode(11,"点球射失"));
            fillCell(guestCells.get(14),new PickerNode(4,"任意球"));
            fillCell(guestCells.get(15),new PickerNode(9,"头球"));
        }
    }
    /**
     * Same pattern as the goal grid: three shot choices and one label; both teams use ids 1, 12
     * and 13.
     */
    public final void fillShootCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(4),new PickerNode(1, "射正"));
            fillDisabledCell(hostCells.get(8),"射门");
            fillCell(hostCells.get(9),new PickerNode(12, "门框"));
            fillCell(hostCells.get(12),new PickerNode(13, "射偏"));
        } else {


            fillCell(guestCells.get(7),new PickerNode(1,"射正"));
            fillDisabledCell(guestCells.get(11),"射门");
            fillCell(guestCells.get(10),new PickerNode(12,"门框"));
            fillCell(guestCells.get(15),new PickerNode(13,"射偏"));
        }
    }

    /**
     * Four attack choices, ids 24, 6, 25 and 23, around one label for either team.
     */
    public final void fillAttackCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(10),new PickerNode(24, "危险进攻"));
            fillCell(hostCells.get(11),new PickerNode(6,"过人"));
            fillCell(hostCells.get(13),new PickerNode(25, "普通进攻"));
            fillDisabledCell(hostCells.get(14),"进攻");
            fillCell(hostCells.get(15),new PickerNode(23, "尝试过人"));
        } else {
            fillCell(guestCells.get(8),new PickerNode(6,"过人"));
            fillCell(guestCells.get(9),new PickerNode(24, "危险进攻"));
            fillCell(guestCells.get(12),new PickerNode(23, "尝试过人"));
            fillDisabledCell(guestCells.get(13),"进攻");
            fillCell(guestCells.get(14),new PickerNode(25, "普通进攻"));
        }
    }

    /**
     * Five defence choices, ids 28, 27, 26, 2 and 29, plus the label, for either team.
     */
    public final void fillDefenseCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(9),new PickerNode(28, "解围"));
            fillCell(hostCells.get(10),new PickerNode(27, "拦截"));
            fillCell(hostCells.get(11),new PickerNode(26, "抢断"));
            fillCell(hostCells.get(13),new PickerNode(2,"扑救"));
            fillCell(hostCells.get(14),new PickerNode(29, "封堵"));
            fillDisabledCell(hostCells.get(15),"防守");
        } else {
            fillCell(guestCells.get(8),new PickerNode(26, "抢断"));
            fillCell(guestCells.get(9),new PickerNode(27,"拦截"));
            fillCell(guestCells.get(10),new PickerNode(28,"解围"));
            fillDisabledCell(guestCells.get(12),"防守");
            fillCell(guestCells.get(13),new PickerNode(29, "封堵"));
            fillCell(guestCells.get(14),new PickerNode(2, "扑救"));
        }
    }

    /**
     * Four foul choices, ids 14, 16, 7 and 15, plus the label, for either team.
     */
    public final void fillFoulCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(5),new PickerNode(14,"红牌"));
            fillCell(hostCells.get(8),new PickerNode(16,"越位"));
            fillDisabledCell(hostCells.get(9),"犯规");
            fillCell(hostCells.get(10),new PickerNode(7,"普通犯规"));
            fillCell(hostCells.get(13),new PickerNode(15,"黄牌"));
        } else {
            fillCell(guestCells.get(6),new PickerNode(14,"红牌"));
            fillCell(guestCells.get(9),new PickerNode(7,"普通犯规"));
            fillDisabledCell(guestCells.get(10),"犯规");
            fillCell(guestCells.get(11),new PickerNode(16,"越位"));
            fillCell(guestCells.get(14),new PickerNode(15,"黄牌"));
        }
    }

    /**
     * Four pass choices, ids 19, 20, 22 and 21, plus the label, for either team.
     */
    public final void fillPassCells(boolean isHostTeam) {
        if (isHostTeam) {
            fillCell(hostCells.get(9),new PickerNode(19, "传球"));
            fillCell(hostCells.get(10),new PickerNode(20, "直塞"));
            fillCell(hostCells.get(12),new PickerNode(22,"传球失败"));
            fillDisabledCell(hostCells.get(13),"传球");
            fillCell(hostCells.get(14),new PickerNode(21,"传中"));

        } else {
            fillCell(guestCells.get(9),new PickerNode(20,"直塞"));
            fillCell(guestCells.get(10),new PickerNode(19,"传球"));
            fillCell(guestCells.get(13),new PickerNode(21, "传中"));
            fillDisabledCell(guestCells.get(14),"传球");
            fillCell(guestCells.get(15),new PickerNode(22, "传球失败"));

        }
    }

    /**
     * Shows the grid and resets all 32 cells to enabled, hidden and empty. Without this, cells
     * from an earlier category would stay visible, and a former label would stay disabled.
     */
    public final void showSecondLayout() {
        secondBinding.layoutSecond.setVisibility(VISIBLE);
        for (int i = 0; i < 16; i++) {
            hostCells.get(i).setEnabled(true);
            hostCells.get(i).setVisibility(View.INVISIBLE);
            guestCells.get(i).setVisibility(View.INVISIBLE);
            guestCells.get(i).setEnabled(true);
            hostCells.get(i).setText("");
            guestCells.get(i).setText("");
        }
    }

    /**
     * Replaces any open stats dialog with a new one, handing it the team names, state types,
     * custom dots, competition and scene, and the time listener.
     */
    public final void showStateDialog() {

        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }

        detailDialog = new ScoreEditDialog(getContext());
        detailDialog.setTeamNames(this.hostTeamName, this.guestTeamName);
        detailDialog.setPointIds(stateTypes);
        detailDialog.setPoints(dotRecords);
        detailDialog.setPointId(this.competitionId, this.dotScene);
        detailDialog.setSyncTimeListener(syncTimeListener);
        // The stats are a snapshot taken now. reloadState pushes a newer list while the
        // dialog is showing.
        detailDialog.setStats(getStateList());
        detailDialog.setListener(new ScoreEditDialog.DotDetailListener() {
            @Override
            public void onTagged(String description) {
            }
        });
        detailDialog.show();
    }

    /**
     * Returns 0 when no listener is set.
     */
    public int getRecordTime() {
        return syncTimeListener != null ? syncTimeListener.getRecordTime() : 0;
    }

    /**
     * Returns an empty list rather than null when no listener is set, so callers such as the
     * dialog always get a list.
     */
    public List<GameStatusListBean> getStateList() {
        return syncTimeListener != null ? syncTimeListener.getStateList() : new ArrayList<>();
    }

    /**
     * Does nothing unless the stats dialog is showing; otherwise it pushes a fresh list and
     * refreshes the dialog's adapter.
     */
    public void reloadState() {
        if (detailDialog != null && detailDialog.isShowing()) {
            detailDialog.setStats(getStateList());
            detailDialog.refreshAdapter();
        }
    }


    /**
     * Always resets all three custom slots, whatever size dotRecords has.
     */
    public final void clearCustomCells() {
        TextView ivHostCustom = null, ivGuestCustom= null;
        for (int i = 0; i < 3; i++) {

            int hostId = getResources().getIdentifier(String.format("cell_host_custom%d", i + 1), "id", getContext().getPackageName());
            ivHostCustom = scoreBinding.getRoot().findViewById(hostId);

            int guestId = getResources().getIdentifier(String.format("cell_guest_custom%d", i + 1), "id", getContext().getPackageName());
            ivGuestCustom = scoreBinding.getRoot().findViewById(guestId);


            ivHostCustom.setText("");
            ivHostCustom.setTag(null);
            // INVISIBLE keeps each slot's space in the layout, unlike GONE.
            ivHostCustom.setVisibility(View.INVISIBLE);
            // Removing the listener stops a blank slot from reporting its now-null tag as an
            // event.
            ivHostCustom.setOnClickListener(null);

            ivGuestCustom.setText("");
            ivGuestCustom.setTag(null);
            ivGuestCustom.setVisibility(View.INVISIBLE);
            ivGuestCustom.setOnClickListener(null);
        }
    }

    /**
     * Sets both mark fields in one call; setMarkName changes only the name.
     */
    public void setMark(String markName, String markTitle) {
        this.markTitle = markTitle;
        this.markName = markName;
    }

    public void setCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setDotScene(int dotScene) {
        this.dotScene = dotScene;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }


    public void setMarkName(String markName) {
        this.markName = markName;
    }


    /**
     * Keeps one list object once it exists and swaps its contents, so a dialog that holds this
     * list sees the new ids.
     */
    public void setStateTypeList(List<Integer> pointIds) {

        if (stateTypes == null) {
            stateTypes = new ArrayList<>();
        } else {
            stateTypes.clear();
        }
        // ArrayList.addAll throws NullPointerException when pointIds is null.
        stateTypes.addAll(pointIds);
    }

    /**
     * A null listener lifts the recording gate on cell clicks but turns the edit button into a
     * no-op.
     */
    public void setSyncTmeListener(SyncTimeListener syncTmeListener) {
        this.syncTimeListener = syncTmeListener;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
