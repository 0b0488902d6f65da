/*
 * Holds hooks for version checking, auto login and lifecycle events, and every method has an empty
 * body.
 */
package app.presenter;

public class StartupPresenter {

    public void checkVersionUpdateInfo(){
    }

    public void userAutoLogin(){

    }

    public void destroy() {

    }

    public void resume() {

    }

    public void pause() {
    }

    public void unSubscribe() {

    }
}
