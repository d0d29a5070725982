/*
 * Shows the security-question page in one of two modes chosen by the reset argument. In setup mode
 * the user picks a question and saves a non-empty answer, or skips, before reaching the app list.
 * In reset mode the saved question is shown fixed, and a matching answer leads to drawing a new
 * pattern. Answers are trimmed before they are saved or checked.
 */
package com.vellaria.speed.booster.ui.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.databinding.AbstractPasswordResetBinding;
import com.vellaria.speed.booster.ui.common.BaseLifecycleFragment;

/**
 * The security question. After a new pattern the user picks a question and saves an answer (or
 * skips); with the pattern forgotten the saved question is shown and the right answer lets the
 * user draw a new pattern.
 */
public class SecurityQuestionFragment extends BaseLifecycleFragment {

    private static final String ARG_RESET = "reset";

    private AbstractPasswordResetBinding binding;

    /**
     * The reset flag is stored in the arguments so the mode survives the fragment being recreated.
     */
    public static SecurityQuestionFragment newInstance(boolean reset) {
        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_RESET, reset);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AbstractPasswordResetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLockMainActivity activity = (AppLockMainActivity) getLifecycleActivity();
        AppLockViewModel viewModel = activity.getViewModel();
        // Assumes the fragment was made through newInstance; without arguments this call would
        // fail.
        boolean reset = getArguments().getBoolean(ARG_RESET);
        ArrayAdapter<CharSequence> questions = ArrayAdapter.createFromResource(activity,
                R.array.applock_security_questions, android.R.layout.simple_spinner_item);
        questions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.questionSpinner.setAdapter(questions);
        binding.btnBack.setOnClickListener(v -> activity.finish());
        binding.btnSave.setVisibility(reset ? View.GONE : View.VISIBLE);
        binding.btnSkip.setVisibility(reset ? View.GONE : View.VISIBLE);
        binding.btnReset.setVisibility(reset ? View.VISIBLE : View.GONE);
        if (reset) {
            binding.tvTitle.setText(R.string.applock_reset_title);
            binding.tvTip.setText(R.string.applock_reset_tip);
            // The saved question is a position in the questions array, so it selects the same
            // entry only while that array keeps its order. Disabling the spinner stops the user
            // from answering a different question.
            binding.questionSpinner.setSelection(viewModel.getSecurityQuestion());
            binding.questionSpinner.setEnabled(false);
        }
        binding.btnSave.setOnClickListener(v -> {
            String answer = answer();
            // An answer that is empty after trimming is refused, so a saved answer is never blank.
            if (answer.isEmpty()) {
                binding.answerInputLayout.setError(getString(R.string.applock_answer_needed));
                return;
            }
            // The spinner position is stored as the question.
            viewModel.saveSecurityQuestion(binding.questionSpinner.getSelectedItemPosition(), answer);
            activity.showAppList();
        });
        // Skipping saves no answer, so the pattern page will not offer "forgot pattern" later.
        binding.btnSkip.setOnClickListener(v -> activity.showAppList());
        binding.btnReset.setOnClickListener(v -> {
            // The trimmed answer is compared through the view model; a wrong answer only shows an
            // error and can be retried.
            if (viewModel.checkSecurityAnswer(answer())) {
                activity.showNewPattern();
            } else {
                binding.answerInputLayout.setError(getString(R.string.applock_wrong_answer));
            }
        });
    }

    private String answer() {
        // Treats missing text as empty and trims spaces, so a stray space does not change what is
        // saved or compared.
        return binding.answerEditText.getText() == null ? "" : binding.answerEditText.getText().toString().trim();
    }
}
