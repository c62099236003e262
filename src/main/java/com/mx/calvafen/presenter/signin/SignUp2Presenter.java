/*
 * Drives SMS phone confirmation. enviaMensaje asks DataManager to send a code to the phone and
 * shows the server's message or error text from the raw JSON reply. confirmaMensaje sends phone
 * and code back and, when the reply has a message, tells the view to continue. A 401 on
 * confirmation is shown as an invalid pin, and confirmation hides the progress bar on both
 * completion and error.
 */
package com.mx.calvafen.presenter.signin;

import com.google.gson.JsonObject;
import com.mx.calvafen.base.RxPresenter;
import com.mx.calvafen.base.contract.signin.SignUp2Contract;
import com.mx.calvafen.model.DataManager;
import com.mx.calvafen.model.bean.ConfirmNumberRequest;
import com.mx.calvafen.model.bean.SuccessResponse;
import com.mx.calvafen.util.RxUtil;
import com.mx.calvafen.widget.CommonSubscriber;

import javax.inject.Inject;

import retrofit2.HttpException;

public class SignUp2Presenter extends RxPresenter<SignUp2Contract.View>
        implements SignUp2Contract.Presenter {

    DataManager mDataManager;

    @Inject
    public SignUp2Presenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void enviaMensaje(String phone) {
        // The reply is read as a raw JsonObject rather than a typed bean, so the keys are looked
        // up by name below.
        addSubscribe(mDataManager.sendSMS(phone)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<JsonObject>(mView){

                    @Override
                    public void onNext(JsonObject response) {
                        // A null reply is skipped without any view call.
                        if (response != null){
                            // message is checked first; errors is read only if message is absent.
                            // A reply with neither key shows nothing.
                            if (response.has("message")){
                                mView.showSendMessage(response.get("message").getAsString());
                            }else if (response.has("errors")){
                                mView.showErrorMsg(response.get("errors").getAsString());
                            }
                        }
                    }
                }));
    }

    @Override
    public void confirmaMensaje(String phone, String code) {
        // Phone and code go together in one request so the server can match the code to that
        // number.
        ConfirmNumberRequest mConfirmNumberRequest = new ConfirmNumberRequest();
        mConfirmNumberRequest.setCode(code);
        mConfirmNumberRequest.setPhone(phone);

        addSubscribe(mDataManager.confirmNumber(mConfirmNumberRequest)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<SuccessResponse>(mView){

                    @Override
                    public void onNext(SuccessResponse response) {
                        // A null message means no navigation; the progress bar is still hidden by
                        // onComplete.
                        if (response.getMessage()!=null){
                            mView.direcciona();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; only status 401 is turned into the
                        // invalid-pin message.
                        super.onError(e);
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 401){
                                mView.showErrorMsg("Pin inválido");
                            }
                        }
                        mView.hideProgressBar();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.hideProgressBar();
                    }
                }));

    }
}
