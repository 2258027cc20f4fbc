/*
 * Gives the wallet's classes more names. A typealias makes no new type, so a value passes freely
 * between an alias and its target, and every is-check or cast sees the target class.
 */
package app.reward2

import app.ad.AdEvent
import app.loading.LoadingDialog

// Other names the code gives the wallet's classes; each stands for the class that does the job.

/** The coin-wallet host: the listeners written for these names run on the wallet dialog fragment. */
typealias CoinRewardActivity = CoinRewardFragment
/**
 * RewardAdFragment and RewardFragment are the same class as CoinRewardActivity, so all three
 * resolve to one fragment.
 */
typealias RewardAdFragment = CoinRewardFragment
typealias RewardFragment = CoinRewardFragment

/**
 * WithdrawManager and CoinManager both resolve to WalletManager, so a member called through either
 * name is the same member.
 */
typealias WithdrawManager = WalletManager
typealias CoinManager = WalletManager
typealias AppWalletDatabase = WithdrawRepository
typealias AdViewCounter = AdCountStore

typealias WalletItem = CoinBalance
typealias WalletItemData = CoinBalance
typealias WithdrawCallback = WithdrawItemListener2

/**
 * The two adapter names point at two different classes, WalletListAdapter2 and WalletAdapter, so
 * they cannot stand in for each other.
 */
typealias WithdrawItemAdapter = WalletListAdapter2
typealias ItemAdapter = WalletAdapter

/** The loading dialog shown while a reward ad is fetched; its dismiss listener shows the ad. */
typealias LoadingDialogFragment = LoadingDialog
/**
 * TextDialogFragment is the same LoadingDialog as LoadingDialogFragment.
 */
typealias TextDialogFragment = LoadingDialog

typealias HistoryActivity = WithdrawalRecordActivity
typealias CoinWidgetProvider = WalletWidgetProvider
typealias PromoCodeDialog = PromoDialog
typealias OverlayDialog = AdOverlayFragment
typealias AdRecord = AdEvent

// The dialogs DialogUtils picks by the show mode
typealias RewardAdDialogFragment = RewardAdDialog
typealias DefaultStatusDialog = RewardProgressFragment
typealias NoviceRewardDialog = CoinRewardDialog
/**
 * internal keeps this alias visible only inside its module, as it does for the listener aliases
 * marked so below.
 */
internal typealias RewardGuideFragment = RewardWithdrawFragment
typealias CashSuccessDialog = CashOutDialog

// Listeners under the names their hosts create them by
typealias OnClickEmpowerListener = EmpowerFragment.OnClickEmpowerListener
/**
 * EmpowerGuideListener and EmpowerLoginListener are one interface, so an implementation of either
 * fits both.
 */
internal typealias EmpowerGuideListener = ConfirmDialogListener
internal typealias EmpowerLoginListener = ConfirmDialogListener
internal typealias LoginCallbackDelegate = CoinRewardListener
internal typealias WindowFocusCollector = ToastCollector
typealias AdLoaderCallback = AdLoadCallback
typealias RewardViewModel = WalletListViewModel
