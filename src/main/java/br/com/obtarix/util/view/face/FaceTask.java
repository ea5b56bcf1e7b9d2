/*
 * Runs face checks off the main thread for two request codes: 301 crops a captured photo to an
 * on-screen frame and asks the Rekognition service to detect a usable face in it, and 302 compares
 * a captured image with a registered one. doInBackground reads the request code and arguments from
 * params, calls faceRekognition or comparingFacesInImages, and appends their TreatmentObtarix to a
 * list that starts with the code. Both checks read their pass thresholds from stored Regra rows
 * through getRegraReconhecimentoFacial, and both build a client that endpoint may redirect to a
 * configured host. In the returned TreatmentObtarix, isReturn true means the check failed, and the
 * message explains why.
 */
package br.com.obtarix.util.view.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Regra;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.db.RegraDao;
import br.com.obtarix.db.ValidacaoFacial;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.Attribute;
import com.amazonaws.services.rekognition.model.CompareFacesMatch;
import com.amazonaws.services.rekognition.model.CompareFacesRequest;
import com.amazonaws.services.rekognition.model.CompareFacesResult;
import com.amazonaws.services.rekognition.model.ComparedFace;
import com.amazonaws.services.rekognition.model.DetectFacesRequest;
import com.amazonaws.services.rekognition.model.DetectFacesResult;
import com.amazonaws.services.rekognition.model.FaceDetail;
import com.amazonaws.services.rekognition.model.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Background runner for face checks. The result is a list whose first element is always the
 * request type code, followed by one TreatmentObtarix for a known code.
 */
public class FaceTask extends AsyncTaskRunner<Object, Object> {

    public FaceTask(IAsyncTaskRunner<Object> delegate){
        super(delegate);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] must be an Integer request code; params[1] holds the captured
        // BitmapToByteArray for both codes, and params[2] holds the ValidacaoFacial only for 302.
        Integer type = (Integer)params[0];
        List<Object> result = new ArrayList<>();
        result.add(type);
        // Any other code falls through with no case, so the result list then holds only the code.
        switch (type) {

            // Detecção de rosto na imagem capturada
            case 301: {
                BitmapToByteArray bitmapToByteArray = (BitmapToByteArray) params[1];
                result.add(faceRekognition(bitmapToByteArray));
                break;
            }

            // Comparação do rosto capturado com o cadastro
            case 302: {
                BitmapToByteArray bitmapToByteArray = (BitmapToByteArray) params[1];
                ValidacaoFacial validacaoFacial = (ValidacaoFacial) params[2];
                result.add(comparingFacesInImages(bitmapToByteArray, validacaoFacial));
                break;
            }

        }
        return result;
    }

    /**
     * Método que compara duas imagens que eventualmente deveriam ser da mesma pessoa
     * @return Mensagem - Indicando se as imagens tem faces da mesma pessoa.
     */
    private TreatmentObtarix comparingFacesInImages(BitmapToByteArray sourceImage, ValidacaoFacial targetImage) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Sharpness, confidence and similarity are all checked against the similarity rule; only
        // brightness has its own rule, and each one falls back to 50 when no rule can be read.
        Float threshold = getRegraReconhecimentoFacial(EnumTipoRegra.SIMILARIDADE_RECONHECIMENTO_FACIAL);
        Float thresholdBrilho = getRegraReconhecimentoFacial(EnumTipoRegra.BRILHO_RECONHECIMENTO_FACIAL);
        //Implementando usuário e senha padronzinado
        BasicAWSCredentials credentials = new BasicAWSCredentials("", "");

        // A new client is built on every call and is pointed at the configured host before any
        // request is sent.
        AmazonRekognition amazonRekognition = new AmazonRekognitionClient(credentials);
        endpoint(amazonRekognition);

        // The registered ValidacaoFacial bytes are sent as the request's source image and the
        // captured bytes as its target, although the local variable names suggest the opposite.
        ByteBuffer sourceImageBytes = ByteBuffer.wrap(targetImage.getBytes());
        ByteBuffer targetImageBytes = ByteBuffer.wrap(sourceImage.getBytes());

        Image source = new Image().withBytes(sourceImageBytes);
        Image target = new Image().withBytes(targetImageBytes);


        // The similarity threshold goes into the request, so the service leaves out any match
        // whose similarity falls below it and reports it among the unmatched faces instead.
        CompareFacesRequest request = new CompareFacesRequest()
                .withSourceImage(source)
                .withTargetImage(target)
                .withSimilarityThreshold(threshold);


        // Call operation
        CompareFacesResult compareFacesResult;
        // Only the service call is guarded here; a failure here returns a failure message with no
        // object set, while errors in the earlier steps reach the caller.
        try {
            compareFacesResult = amazonRekognition.compareFaces(request);
        }catch (Exception ex){
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem("Validação facial não executada - [ "+ex.getMessage()+" ]");
            return treatmentObtarix;
        }


        // An empty match list means no face in the captured image reached the similarity
        // threshold.
        List<CompareFacesMatch> faceDetails = compareFacesResult.getFaceMatches();
        if(!faceDetails.isEmpty()) {

            // Each match overwrites the same TreatmentObtarix, so when several faces match, the last
            // one decides the outcome.
            for (CompareFacesMatch match: faceDetails){
                ComparedFace face= match.getFace();
                StringBuilder viewMessageStr = new StringBuilder();
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append("Todos os parâmetros para o reconhecimento tem que ser maior ou igual a "+threshold+"%");
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append("Nitidez:"+face.getQuality().getSharpness());
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append("Brilho:"+face.getQuality().getBrightness());
                viewMessageStr.append(UtilPresenter.LINE);
                viewMessageStr.append("Similaridade:"+match.getSimilarity());
                viewMessageStr.append(UtilPresenter.LINE);

                    // A match passes only if sharpness, confidence and similarity are each at
                    // least threshold and brightness is at least thresholdBrilho; with threshold
                    // 80, a similarity of 95 but a sharpness of 70 fails.
                    if(face.getQuality().getSharpness() >= threshold && face.getQuality().getBrightness() >= thresholdBrilho
                            && face.getConfidence()>= threshold && match.getSimilarity() >= threshold){
                        treatmentObtarix.setObject(sourceImage);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("Reconhecimento facial realizada com sucesso!");



                    }else {
                        treatmentObtarix.setObject(sourceImage);
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem("Validação facial não executada \n" +
                                "  Devido a falta de brilho, nitidez ou foco");
                    }
            }
        }else {
            List<ComparedFace> uncompared = compareFacesResult.getUnmatchedFaces();
            // Matches are judged one by one as above; when there are none, the captured image is
            // still attached so the caller gets it back with the failure.
            treatmentObtarix.setObject(sourceImage);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem("Rosto não corresponde ao cadastro");
        }

        return treatmentObtarix;
    }

    /**
     * Método que verifica se a(s) imagem(ns) tem rosto(s) identificável(is)
     * @return Bitmap de TreatmentObtarix
     */
    private TreatmentObtarix faceRekognition(BitmapToByteArray sourceImage) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        Float threshold = getRegraReconhecimentoFacial(EnumTipoRegra.SIMILARIDADE_RECONHECIMENTO_FACIAL);
        Float thresholdBrilho = getRegraReconhecimentoFacial(EnumTipoRegra.BRILHO_RECONHECIMENTO_FACIAL);
        try {
            // The decoded original is stored on sourceImage first, because the rotation and the
            // crop below both read it from there.
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(sourceImage.getBytes(), 0, sourceImage.getBytes().length);
            sourceImage.setBitmap(decodedBitmap);

            Matrix matrix = new Matrix();
            // The -90 rotation turns the camera frame so that its axes line up with the preview
            // layout before the scale factors are taken.
            matrix.postRotate(-90);

            decodedBitmap = Bitmap.createBitmap(sourceImage.getBitmap(), 0, 0, sourceImage.getBitmap().getWidth(),
                    sourceImage.getBitmap().getHeight(), matrix, true);


            // Calcula os fatores de escala
            float scaleX = (float) decodedBitmap.getWidth() / sourceImage.getPreviewLayout().getWidth();
            float scaleY = (float) decodedBitmap.getHeight() / sourceImage.getPreviewLayout().getHeight();

            // Obtem a posição e o tamanho da boxView em relação ao previewLayout
            int boxX = sourceImage.getBoxView().getLeft();
            int boxY = sourceImage.getBoxView().getTop();
            int boxWidth = sourceImage.getBoxView().getWidth();
            int boxHeight = sourceImage.getBoxView().getHeight();



            // Calcula a posição e o tamanho proporcionais na imagem do bitmap
            int cropX = Math.round(boxX * scaleX);
            int cropY = Math.round(boxY * scaleY);
            int cropWidth = Math.round(boxWidth * scaleX);
            int cropHeight = Math.round(boxHeight * scaleY);

            // Recorta o Bitmap
            Bitmap croppedBitmap = null;
            // The crop is made only when the box's right and bottom edges fit inside the bitmap;
            // otherwise sourceImage keeps the original unrotated bytes, and those are what get
            // sent for detection.
            if (cropX + cropWidth <= decodedBitmap.getWidth() && cropY + cropHeight <= decodedBitmap.getHeight()) {
                croppedBitmap = Bitmap.createBitmap(decodedBitmap, cropX, cropY, cropWidth, cropHeight);
            }
            if (croppedBitmap != null) {
                // Converter o Bitmap para byte[]
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // A successful crop replaces both the bytes and the bitmap on sourceImage, so the
                // object returned to the caller carries the cropped JPEG at quality 100.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream); // Salva o bitmap no stream
                byte[] byteArray = stream.toByteArray(); // Converte o stream para byte[]
                sourceImage.setBytes(byteArray);
                sourceImage.setBitmap(croppedBitmap);
                stream.close(); // Fecha o stream
            }

            //Implementando usuário e senha padronzinado
            BasicAWSCredentials credentials = new BasicAWSCredentials("", "");

            AmazonRekognition amazonRekognition = new AmazonRekognitionClient(credentials);
            endpoint(amazonRekognition);

            ByteBuffer imageBytes = ByteBuffer.wrap(sourceImage.getBytes());
            //Criando requisição
            DetectFacesRequest request = new DetectFacesRequest()
                    .withImage(new Image().withBytes(imageBytes)).withAttributes(Attribute.ALL.toString());


            // Call operation
            DetectFacesResult result = amazonRekognition.detectFaces(request);

            List<FaceDetail> faceDetails = result.getFaceDetails();
            if(!faceDetails.isEmpty()) {

                // The same TreatmentObtarix is overwritten for each detected face, so when there
                // are several faces the last one decides the outcome.
                for (FaceDetail face : faceDetails) {
                    if (request.getAttributes().contains(Attribute.ALL.toString())) {

                        boolean isNitidez = face.getQuality().getSharpness() >= threshold;
                        boolean isBrilho = face.getQuality().getBrightness()>= thresholdBrilho;


                    // A face passes when sharpness and confidence are at least threshold and
                    // brightness is at least thresholdBrilho.
                    if (isNitidez && isBrilho && face.getConfidence()>= threshold) {
                        treatmentObtarix.setObject(sourceImage);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("Validação realizada com sucesso!");
                    } else {
                        StringBuilder message = new StringBuilder();

                        // When both brightness and sharpness fail, both words are joined with "e";
                        // when only one fails, only that word is named; when only confidence
                        // fails, neither word is appended.
                        if(!isNitidez && !isBrilho){
                            message.append("\"Brilho\"");
                            message.append(" e ");
                            message.append("\"Nitidez\"");
                        } else {

                            if (!isBrilho) message.append("\"Brilho\"");

                            if (!isNitidez) message.append("\"Nitidez\"");

                        }
                        message.append(UtilPresenter.LINE);
                        message.append("Vá para outro local e tente novamente!");
                        treatmentObtarix.setObject(sourceImage);
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem("Validação facial não executada \n" +
                                "Devido a falta de "+message.toString());
                    }
                    }else{
                        treatmentObtarix.setObject(sourceImage);
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem("Resultado do reconhecimento ");
                    }
                }
            }else {
                // If no face is detected in the cropped or original image, the result is a failure
                // with the image still attached.
                treatmentObtarix.setObject(sourceImage);
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setMensagem("Nenhum rosto reconhecido");
            }
        }catch (Exception ex){
            // Any exception in decoding, cropping or the service call ends here, with the
            // exception message in the text and no object set.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem("Validação facial não executada - [ "+ex.getMessage()+" ]");
        }
        return treatmentObtarix;
    }

    /**
     * Points the face service client at the configured server when the host setting names one
     * (HostSetting); otherwise the client keeps the service's own address.
     */
    private static void endpoint(AmazonRekognition amazonRekognition) {
        // When a base is set, requests go to that base with "/Rekognition" appended.
        String base = HostSetting.getBase();
        if (base != null) {
            amazonRekognition.setEndpoint(base + "/Rekognition");
        }
    }

    /**
     * Método que permite localizar a Regra cadastrada
     * @return O valor da regra cadastrada
     */
    private Float getRegraReconhecimentoFacial(EnumTipoRegra enumTipoRegra){
        // The rule is looked up by its type id, and its maximum value serves as the threshold in
        // percent.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        try {
            QueryBuilder regraQueryBuilder = daoSession.getRegraDao().queryBuilder();
            regraQueryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            // unique() expects at most one Regra per type; more than one makes greenDAO throw
            // DaoException, which the catch turns into the 50 default.
            Regra regra = (Regra) regraQueryBuilder.unique();
            if (regra == null) {
                // A missing rule yields 50, the same default as a query failure.
                return 50.0F;
            }
            return regra.getMaximo().floatValue();
        }catch (DaoException ex){
            return 50.0F;
        }
    }
}
