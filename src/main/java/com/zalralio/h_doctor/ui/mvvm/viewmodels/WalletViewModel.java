/*
 * The wallet's ViewModel forwards balance and withdrawal requests to PayRepository and keeps the
 * latest LiveData for each. Instances come from WalletViewModelFactory, which supplies the shared
 * PayRepository singleton.
 */
package com.zalralio.h_doctor.ui.mvvm.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalralio.h_doctor.models.LYHGetMyPayLeftAmountResponse;
import com.zalralio.h_doctor.models.LYHWithdrawPayMoneyResponse;
import com.zalralio.h_doctor.ui.mvvm.repository.PayRepository;

public class WalletViewModel extends AppViewModel {

    PayRepository repository;

    LiveData<LYHGetMyPayLeftAmountResponse> leftAmount;
    LiveData<LYHWithdrawPayMoneyResponse> withdrawResult;

    /**
     * This constructor leaves repository unset; only the two-argument constructor assigns it.
     */
    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<LYHGetMyPayLeftAmountResponse> getLeft() {
        // Each call starts a new request and replaces leftAmount with its LiveData.
        return leftAmount = repository.getAccountDetail();
    }


    public LiveData<LYHWithdrawPayMoneyResponse> withdraw(float amount) {
        // The amount is scaled by 100 before it is sent; for example, 12.5 becomes 1250.0.
        return withdrawResult = repository.withdraw(amount * 100);
    }

    public static class WalletViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application application;
        private final PayRepository repository;

        public WalletViewModelFactory(@NonNull Application application) {
            this.application = application;
            this.repository = PayRepository.getInstance();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored, so this factory always builds a WalletViewModel.
            return (T) new WalletViewModel(application, repository);
        }
    }

    public WalletViewModel(Application application, PayRepository repository) {
        super(application);
        this.repository = repository;
    }
}
