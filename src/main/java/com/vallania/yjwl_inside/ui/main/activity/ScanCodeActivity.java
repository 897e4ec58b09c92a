package com.vallania.yjwl_inside.ui.main.activity;

/**
 * The camera scanner that the business screens start for a result: the full-screen scanner that
 * returns the decoded number under the "codeNum" extra with RESULT_OK.
 */
public class ScanCodeActivity extends OnlyScanTwoCodeActivity {
}
