/*
 * Maps each animation kind to its BaseEffects class, and getAnimator creates a new instance of it
 * on every call.
 */
package com.lidynast.customdialog.dialog.fantizi;

import com.lidynast.customdialog.dialog.effects.fantizi.BaseEffects;
import com.lidynast.customdialog.dialog.effects.fantizi.SlideTop;

/**
 * 对话框动画的种类
 */
public enum Effectstype {
    Slidetop(SlideTop.class);

    private final Class<? extends BaseEffects> effectsClazz;

    Effectstype(Class<? extends BaseEffects> effectsClazz) {
        this.effectsClazz = effectsClazz;
    }

    public BaseEffects getAnimator() {
        try {
            // newInstance needs an accessible no-argument constructor. Any reflective failure is
            // rethrown as an unchecked IllegalStateException.
            return effectsClazz.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
